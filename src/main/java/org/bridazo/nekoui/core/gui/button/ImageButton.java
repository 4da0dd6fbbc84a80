/*
 * A widget that draws one texture scaled to its bounds and runs a callback when clicked. It has no
 * label and no narration. An alpha set from outside is applied to the shader colour before each
 * draw, which lets other code fade the button.
 */
package org.bridazo.nekoui.core.gui.button;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ImageButton extends AbstractWidget {
    private final ResourceLocation texture;
    private final Runnable action;
    /**
     * Alpha handed to the shader colour on every draw; it starts at 1, which is fully opaque.
     */
    private float externalOpacity = 1f;

    public ImageButton(int x, int y, int width, int height, ResourceLocation texture, Runnable action) {
        super(x, y, width, height, Component.empty());
        this.texture = texture;
        this.action = action;
    }

    public void setExternalOpacity(float opacity) {
        this.externalOpacity = opacity;
    }

    @Override
    protected void renderWidget(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The shader colour is left set after the blit, so later draws inherit this alpha until
        // something sets the colour again.
        RenderSystem.setShaderColor(1f, 1f, 1f, externalOpacity);
        // Region size and texture size both equal the widget size, so the whole image fills the
        // bounds; for example, a 40 by 20 button draws the full texture at 40 by 20.
        graphics.blit(texture, getX(), getY(), 0, 0, getWidth(), getHeight(), getWidth(), getHeight());
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // Reached through the base class's mouseClicked only after a primary-button press inside
        // the bounds.
        action.run();
    }

    @Override
    protected void updateWidgetNarration(@NotNull NarrationElementOutput narrationElementOutput) { }
}
