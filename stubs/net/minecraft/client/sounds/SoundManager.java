// Stand-in for Minecraft's sound manager; there is no sound device here.
package net.minecraft.client.sounds;

public class SoundManager { }
