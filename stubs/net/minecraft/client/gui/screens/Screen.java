// Stand-in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }

    /**
     * Stores only the size; Minecraft's version also sets the client and font and rebuilds
     * widgets.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        graphics.drawString(Minecraft.getInstance().font, title.getString(), width / 2, 15, 0xFFFFFF);
    }

    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.blit(ResourceLocation.parse("minecraft:textures/gui/menu_background.png"), 0, 0, 0, 0, width, height, 32, 32);
    }
}
