// Stand-in for the DiscordIPC library's connection state.
package com.jagrosh.discordipc.entities.pipe;

public enum PipeStatus { CONNECTED, CLOSED }
