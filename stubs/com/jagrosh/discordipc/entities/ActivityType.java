// Stand-in for DiscordIPC's activity type; the ordinal is Discord's number.
package com.jagrosh.discordipc.entities;

public enum ActivityType { Playing }
