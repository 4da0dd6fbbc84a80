// Stand-in for DiscordIPC's listener.
package com.jagrosh.discordipc;

public interface IPCListener {
    /**
     * Only onReady here. DiscordIPC also has close and disconnect callbacks.
     */
    default void onReady(IPCClient client) { }
}
