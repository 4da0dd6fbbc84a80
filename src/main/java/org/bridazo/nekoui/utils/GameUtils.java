/*
 * Small helpers over the Minecraft client singleton, including the logged-in player's name.
 */
package org.bridazo.nekoui.utils;

import net.minecraft.client.Minecraft;

public class GameUtils {
    public static Minecraft getMinecraft() {
        return Minecraft.getInstance();
    }

    public static String getUsername() {
        return getMinecraft().getUser().getName();
    }
}
