// Stand-in for NeoForge's client tick event.
package net.neoforged.neoforge.client.event;

public class ClientTickEvent {
    public static class Post extends ClientTickEvent { }
}
