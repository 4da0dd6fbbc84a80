/*
 * Draws a fixed image that fills the widget's box, with two fixed lines of white text over it.
 * Clicks are refused, the press sound is silenced and no narration is produced.
 */
package org.bridazo.nekoui.core.gui.widget;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class VersionInfoWidget extends AbstractWidget {
    private final ResourceLocation texture;
    private final float scale;

    public VersionInfoWidget(int x, int y, int width, int height, ResourceLocation texture, float scale) {
        super(x, y, width, height, Component.empty());
        this.texture = texture;
        this.scale = scale;
    }

    public void renderWidget(@NotNull GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        gfx.blit(texture, this.getX(), this.getY(), 0, 0, this.getWidth(), this.getHeight(), this.getWidth(), this.getHeight());

        gfx.pose().pushPose();
        gfx.pose().translate(this.getX(), this.getY(), 0);
        // Translating before scaling makes the text coordinates below scaled units measured from
        // the widget's top-left corner.
        gfx.pose().scale(scale, scale, 1);

        String nekouiT = "NekoUI: Java Edition";
        String versionT = "NekoUI v1.0.2";

        // The centre is computed in widget pixels and then divided by scale. With width 200, text
        // width 100 and scale 0.5, x is (100 - 50) / 0.5 = 100 units.
        int nekouiX = (int) ((this.getWidth()  / 2f - mc.font.width(nekouiT) / 2f) / scale);
        int nekouiY = (int) ((this.getHeight() / 2f - mc.font.lineHeight / 2f) / scale);
        int versionX = (int) ((this.getWidth()  / 2f - mc.font.width(versionT) / 2f) / scale);
        int versionY = (int) ((this.getHeight() / 2f - mc.font.lineHeight / 2f) / scale);

        gfx.drawString(mc.font, nekouiT, nekouiX - 8, nekouiY + 2, 0xFFFFFF);
        gfx.drawString(mc.font, versionT, versionX - 29, versionY + 16, 0xFFFFFF);

        gfx.pose().popPose();
    }

    protected void updateWidgetNarration(@NotNull NarrationElementOutput narrationElementOutput) { }

    @Override
    public boolean mouseClicked(double x, double y, int button) {
        // Returning false lets the click pass on to other widgets.
        return false;
    }

    /**
     * Empty so that no press sound plays.
     */
    public void playDownSound(@NotNull SoundManager soundManager) { }
}
