// Stand-in for the DiscordIPC library's Discord build choice.
package com.jagrosh.discordipc.entities;

public enum DiscordBuild { ANY }
