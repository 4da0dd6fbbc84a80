// Stand-in for Minecraft's Realms screen base.
package net.minecraft.realms;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class RealmsScreen extends Screen {
    public RealmsScreen(Component title) { super(title); }
}
