package org.bridazo.nekoui.core.gui.screens.options;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.bridazo.nekoui.core.background.Background;
import org.bridazo.nekoui.core.config.Config;

public class OptionsScreens extends OptionsScreen {
    public OptionsScreens(Screen parent, Options options) {
        super(parent, options);
    }

    @Override
    public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Replaces only the background: the first frame of the configured background is painted,
        // and the vanilla render draws the options screen's own buttons over it.
        ResourceLocation[] framePaths = Background.loadAnimatedFramePaths(Config.getInstance().getBackground());

        // Shader color is reset to opaque white first so a tint or alpha left by earlier drawing
        // does not fade the background.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShaderTexture(0, framePaths[0]);
        guiGraphics.blit(
            framePaths[0],
            0, 0,
            0f, 0f,
            this.width, this.height,
            this.width, this.height
        );
    }
}
