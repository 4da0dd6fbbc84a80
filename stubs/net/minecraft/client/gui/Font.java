// Stand-in for Minecraft's font: 6 units a character, 9 a line.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    /**
     * Minecraft's glyph widths vary.
     */
    public int width(String text) { return text.length() * 6; }
}
