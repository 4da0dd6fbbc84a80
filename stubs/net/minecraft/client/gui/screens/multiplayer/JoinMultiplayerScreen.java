// Stand-in for Minecraft's multiplayer screen.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen extends Screen {
    public final Screen lastScreen;

    public JoinMultiplayerScreen(Screen lastScreen) {
        // Literal title here; Minecraft's uses a translation key.
        super(Component.literal("Play Multiplayer"));
        this.lastScreen = lastScreen;
    }
}
