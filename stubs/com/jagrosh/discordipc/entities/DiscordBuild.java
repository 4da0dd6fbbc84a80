// Stand-in for DiscordIPC's Discord build choice.
package com.jagrosh.discordipc.entities;

/**
 * Only ANY here. DiscordIPC also has STABLE, PTB and CANARY.
 */
public enum DiscordBuild { ANY }
