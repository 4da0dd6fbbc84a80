// Stand-in for DiscordIPC's user.
package com.jagrosh.discordipc.entities;

/**
 * Name only here. DiscordIPC's user also carries an id.
 */
public record User(String name) {
    public String getName() { return name; }
}
