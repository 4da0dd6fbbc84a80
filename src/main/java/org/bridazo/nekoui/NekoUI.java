/*
 * Client-side entry point of the mod. The constructor creates the shared Discord presence client
 * and stores the Discord user once the handshake reports ready. It then hooks the game's event bus
 * in three places: each post-phase client tick calls RPC.tick, game shutdown calls RPC.shutDown,
 * and a screen-opening hook replaces the vanilla options, world-select and multiplayer screens
 * with the mod's versions. Each construction assigns a new client to RPC and registers the three
 * listeners again.
 */
package org.bridazo.nekoui;

import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.IPCListener;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.GameShuttingDownEvent;

import org.bridazo.nekoui.core.gui.screens.multiplayer.JoinMultiplayerScreens;
import org.bridazo.nekoui.core.gui.screens.options.OptionsScreens;
import org.bridazo.nekoui.core.gui.screens.world.SelectWorldScreens;
import org.bridazo.nekoui.core.rpc.DiscordRpc;

@Mod(value = "nekoui", dist = Dist.CLIENT)
public class NekoUI {
    /**
     * Static, so the listener lambdas and other code reach the one client; a later construction
     * replaces it.
     */
    public static DiscordRpc RPC;

    public NekoUI() {
        RPC = new DiscordRpc();
        RPC.init(new IPCListener() {
            @Override
            public void onReady(IPCClient client) {
                // RPC is assigned before init is called, so this callback sees the right instance
                // even if onReady fires before init returns.
                RPC.CURRENT_USER = client.getCurrentUser();
            }
        });
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> RPC.tick());
        NeoForge.EVENT_BUS.addListener(GameShuttingDownEvent.class, event -> RPC.shutDown());
        NeoForge.EVENT_BUS.addListener(ScreenEvent.Opening.class, NekoUI::onScreenOpening);
    }

    // Exact classes only, as the mod's own screens extend them.
    private static void onScreenOpening(ScreenEvent.Opening event) {
        // The replacement's parent is the screen being left, not the parent passed to the vanilla
        // screen, which is dropped. For example, OptionsScreen(null, options) opened over a title
        // screen becomes OptionsScreens(title, options).
        Screen parent = event.getCurrentScreen();
        Class<?> type = event.getNewScreen().getClass();
        // Any screen not matched here passes through unchanged.
        if (type == OptionsScreen.class) {
            event.setNewScreen(new OptionsScreens(parent, Minecraft.getInstance().options));
        } else if (type == SelectWorldScreen.class) {
            event.setNewScreen(new SelectWorldScreens(parent));
        } else if (type == JoinMultiplayerScreen.class) {
            event.setNewScreen(new JoinMultiplayerScreens(parent));
        }
    }
}
