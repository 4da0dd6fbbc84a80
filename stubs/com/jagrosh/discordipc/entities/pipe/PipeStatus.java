// Stand-in for DiscordIPC's connection state.
package com.jagrosh.discordipc.entities.pipe;

/**
 * Two states here. DiscordIPC also has connecting and disconnected.
 */
public enum PipeStatus { CONNECTED, CLOSED }
