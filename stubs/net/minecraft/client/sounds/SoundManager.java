// Stand-in for Minecraft's sound manager.
package net.minecraft.client.sounds;

public class SoundManager { }
