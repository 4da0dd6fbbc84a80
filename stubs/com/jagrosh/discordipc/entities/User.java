// Stand-in for the DiscordIPC library's user.
package com.jagrosh.discordipc.entities;

public record User(String name) {
    public String getName() { return name; }
}
