// Stand-in for the Minecraft client, with ways to play.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.GameShuttingDownEvent;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public ClientLevel level;
    public Screen screen;
    private IntegratedServer singleplayerServer;
    private ServerData currentServer;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    public boolean hasSingleplayerServer() { return singleplayerServer != null; }
    public IntegratedServer getSingleplayerServer() { return singleplayerServer; }
    public ServerData getCurrentServer() { return currentServer; }
    public User getUser() { return new User("Dev"); }
    public SoundManager getSoundManager() { return new SoundManager(); }

    /**
     * Unlike Minecraft, which turns null into the title screen when no world is loaded and sizes
     * screens to the scaled window, null here just clears the field and every screen is sized 854
     * by 480.
     */
    public void setScreen(Screen screen) {
        if (screen != null) {
            ScreenEvent.Opening event = new ScreenEvent.Opening(this.screen, screen);
            NeoForge.EVENT_BUS.post(event);
            screen = event.getNewScreen();
            screen.init(this, 854, 480);
        }
        this.screen = screen;
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public void stop() {
        NeoForge.EVENT_BUS.post(new GameShuttingDownEvent());
    }

    public void enterWorld(String levelName) {
        singleplayerServer = new IntegratedServer(levelName);
        changeDimension("minecraft:overworld");
    }

    public void joinServer(String name, String ip) {
        singleplayerServer = null;
        currentServer = new ServerData(name, ip);
        changeDimension("minecraft:overworld");
    }

    public void changeDimension(String dimension) {
        level = new ClientLevel(new ResourceKey(ResourceLocation.parse(dimension)));
    }
}
