// Stand-in for the DiscordIPC library's listener.
package com.jagrosh.discordipc;

public interface IPCListener {
    default void onReady(IPCClient client) { }
}
