// Stand-in for Minecraft's logged-in user.
package net.minecraft.client;

public record User(String name) {
    public String getName() { return name; }
}
