package org.bridazo.nekoui.core.gui.screens.multiplayer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.bridazo.nekoui.core.background.Background;
import org.bridazo.nekoui.core.config.Config;

public class JoinMultiplayerScreens extends JoinMultiplayerScreen {
    public JoinMultiplayerScreens(Screen screen) {
        super(screen);
    }

    @Override
    public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Every frame reloads the frame list and draws only the first frame, so the background
        // stays static here. The vanilla render draws the widgets and list over it.
        ResourceLocation[] framePaths = Background.loadAnimatedFramePaths(Config.getInstance().getBackground());

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShaderTexture(0, framePaths[0]);
        // Source and texture sizes both equal the screen size, so the whole texture stretches once
        // over the full screen.
        guiGraphics.blit(
            framePaths[0],
            0, 0,
            0f, 0f,
            this.width, this.height,
            this.width, this.height
        );
    }
}
