/*
 * Subclasses the vanilla world-selection screen and replaces only its background with the first
 * frame of the background named in the config, stretched over the whole screen. The world list and
 * buttons still come from the vanilla screen.
 */
package org.bridazo.nekoui.core.gui.screens.world;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.bridazo.nekoui.core.background.Background;
import org.bridazo.nekoui.core.config.Config;

public class SelectWorldScreens extends SelectWorldScreen {
    public SelectWorldScreens(Screen parent) {
        super(parent);
    }

    @Override
    public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Same background pass as the other screens: frame zero of the configured background,
        // stretched to the screen, under the vanilla widgets.
        ResourceLocation[] framePaths = Background.loadAnimatedFramePaths(Config.getInstance().getBackground());

        // Resetting the shader colour to opaque white keeps a tint or alpha left by earlier draws
        // from fading or colouring the image.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShaderTexture(0, framePaths[0]);
        // The region size and the texture size passed here are both the screen size, so the whole
        // texture maps onto the screen exactly once, whatever its real pixel size.
        guiGraphics.blit(
            framePaths[0],
            0, 0,
            0f, 0f,
            this.width, this.height,
            this.width, this.height
        );
    }
}
