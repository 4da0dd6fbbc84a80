// Stand-in for Minecraft's world selection screen.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelectWorldScreen extends Screen {
    public final Screen lastScreen;

    public SelectWorldScreen(Screen lastScreen) {
        // Literal title here; Minecraft's is translated.
        super(Component.literal("Select World"));
        this.lastScreen = lastScreen;
    }
}
