// Stand-in for Minecraft's GUI renderer: keeps a list of what it drew.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Drawn(String what, float x, float y, int width, int height, float alpha) { }

    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    /**
     * Unlike Minecraft's, nothing is drawn here: blit ignores the uv and texture size, and
     * drawString ignores the colour.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draw(texture.toString(), x, y, width, height);
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        draw(text, x, y, font.width(text), font.lineHeight);
    }

    private void draw(String what, int x, int y, int width, int height) {
        float[] last = pose.last();
        drawn.add(new Drawn(what, last[0] + x * last[2], last[1] + y * last[3], width, height, RenderSystem.getShaderColor()[3]));
    }
}
