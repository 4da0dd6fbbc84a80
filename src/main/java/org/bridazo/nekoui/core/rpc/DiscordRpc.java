/*
 * Keeps a Discord rich presence in step with the Minecraft client through a Discord IPC client.
 * init connects and sends a first presence. tick, called repeatedly, compares the world, server
 * and dimension with the values remembered from its last call and calls updatePresence when one
 * changes. updatePresence builds state text and a small image key from the current screen, world
 * and dimension, and skips the send when the text is unchanged within one second. shutDown closes
 * the pipe and clears the public fields and the remembered text.
 */
package org.bridazo.nekoui.core.rpc;

import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.IPCListener;
import com.jagrosh.discordipc.entities.ActivityType;
import com.jagrosh.discordipc.entities.DiscordBuild;
import com.jagrosh.discordipc.entities.RichPresence;
import com.jagrosh.discordipc.entities.User;
import com.jagrosh.discordipc.entities.pipe.PipeStatus;
import com.jagrosh.discordipc.exceptions.NoDiscordClientException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.realms.RealmsScreen;

import org.bridazo.nekoui.core.Constants;
import org.bridazo.nekoui.impl.DiscordStatus;
import org.bridazo.nekoui.utils.GameUtils;

public class DiscordRpc {
    public IPCClient rpc;
    public RichPresence currentPresence;
    /**
     * init sets Connected only after connect returns, and Closed after a failure or on shutDown.
     * isConnected reads the pipe itself instead.
     */
    public DiscordStatus STATUS = DiscordStatus.Disconnected;
    public String CURRENT_TITLE = "";
    public User CURRENT_USER;

    private boolean wasInWorld = false;
    private boolean wasMultiplayer = false;
    private String lastServerIP = null;
    private String lastGameState = "";
    private long lastPresenceUpdate = 0;
    private String lastDimensionKey = null;
    /**
     * In milliseconds.
     */
    private static final long PRESENCE_UPDATE_COOLDOWN = 1000;

    /**
     * In seconds and fixed at construction, so the elapsed time shown spans every presence this
     * object sends.
     */
    private final long startTimestamp = System.currentTimeMillis() / 1000L;

    public void init(IPCListener ipcListener) {
        try {
            rpc = new IPCClient(Long.parseLong("000000000000000000"));
            rpc.setListener(ipcListener);
            // Throws NoDiscordClientException when no Discord client is running, which the first
            // catch turns into Closed.
            rpc.connect(DiscordBuild.ANY);
            STATUS = DiscordStatus.Connected;
            Constants.LOG.info(Constants.TRANSLATOR.translate("nekoui.rpc.connect"));
            updatePresence();
        } catch (NoDiscordClientException ex) {
            Constants.LOG.error(Constants.TRANSLATOR.translate("nekoui.rpc.error.client"));
            STATUS = DiscordStatus.Closed;
        } catch (Exception e) {
            Constants.LOG.error(Constants.TRANSLATOR.translate("nekoui.rpc.error.connection"));
            Constants.LOG.printStackTrace(e,"RPC:",  "Please enable verbose mode to view more details.");
            STATUS = DiscordStatus.Closed;
        }
    }

    public void updatePresence() {
        if (rpc == null || rpc.getStatus() != PipeStatus.CONNECTED) {
            Constants.LOG.warn(Constants.TRANSLATOR.translate("nekoui.rpc.error.update"));
            return;
        }

        try {
            long currentTime = System.currentTimeMillis();
            String currentGameState = getCurrentGameState();
            String smallImageKey = getSmallImageKey();

            // Unchanged text within the cooldown is dropped. With the last send at 10000 ms, an
            // unchanged call at 10600 returns, but one at 11000 or with new text is sent. When
            // tick calls this twice in one tick, the second call stops here.
            if (currentGameState.equals(lastGameState) &&
                (currentTime - lastPresenceUpdate) < PRESENCE_UPDATE_COOLDOWN) {
                return;
            }

            String smallImageText;
            // The "minecraft" key covers both no world and unknown dimensions, and in those cases
            // the hover text becomes the username.
            if (smallImageKey.equals("minecraft")) {
                smallImageText = GameUtils.getUsername();
            } else {
                smallImageText = smallImageKey;
            }

            String details = "NekoUI v1.0.2";

            currentPresence = new RichPresence.Builder()
                .setState(currentGameState)
                .setDetails(details)
                .setActivityType(ActivityType.Playing)
                .setStartTimestamp(startTimestamp)
                .setLargeImage("nekoui", "NekoUI")
                .setSmallImage(smallImageKey.toLowerCase(), smallImageText)
                .build();

            rpc.sendRichPresence(currentPresence);
            CURRENT_TITLE = details;
            // These are stored only after a successful send, so a failed send is retried on the
            // next call even within the cooldown.
            lastGameState = currentGameState;
            lastPresenceUpdate = currentTime;
        } catch (Exception e) {
            Constants.LOG.warn(Constants.TRANSLATOR.translate("nekoui.rpc.error.update") + " " + e.getMessage());
        }
    }

    private String getCurrentGameState() {
        Minecraft mc = GameUtils.getMinecraft();
        // Menu text is chosen only when there is no level and a screen is open. Subclasses match
        // their vanilla parent, so SelectWorldScreens gives "Selecting World".
        if (mc.level == null && mc.screen != null) {
            switch (mc.screen) {
                case RealmsScreen realmsScreen -> {
                    return "Selecting Realms";
                }
                case SelectWorldScreen selectWorldScreen -> {
                    return "Selecting World";
                }
                case JoinMultiplayerScreen joinMultiplayerScreen -> {
                    return "Selecting Server";
                }
                default -> {
                    return "In Menu";
                }
            }
        }

        String dim = getDimensionName();

        // With a level or no screen the switch is skipped; with no level, dim is null and shows
        // as "null" in the text.
        if (mc.hasSingleplayerServer() && mc.getSingleplayerServer() != null) {
            // An integrated server is checked first, so singleplayer wins over any current server
            // entry.
            return "Playing Singleplayer in " + dim;
        } else if (mc.getCurrentServer() != null) {
            ServerData serverData = mc.getCurrentServer();
            return "Playing on " + serverData.name + " (" + dim + ")";
        }

        return "Playing Minecraft " + Constants.MCVersion;
    }

    private String getDimensionName() {
        Minecraft mc = GameUtils.getMinecraft();
        if (mc.level == null) return null;

        String dimensionKey = mc.level.dimension().location().toString();
        String dimensionName;

        switch (dimensionKey) {
            case "minecraft:overworld" -> dimensionName = "Overworld";
            case "minecraft:the_nether" -> dimensionName = "Nether";
            case "minecraft:the_end" -> dimensionName = "The End";
            default -> {
                String[] parts = dimensionKey.split(":");
                // A modded key such as "mymod:deep_caves" becomes "deep caves". A key that does
                // not split into exactly two parts gives "Unknown".
                dimensionName = parts.length == 2 ? parts[1].replace('_', ' ') : "Unknown";
            }
        }

        return dimensionName;
    }

    private String getSmallImageKey() {
        Minecraft mc = GameUtils.getMinecraft();
        if (mc.level == null) return "minecraft";

        String dimensionKey = mc.level.dimension().location().toString();
        String imageKey;

        switch (dimensionKey) {
            case "minecraft:overworld" -> imageKey = "Overworld";
            case "minecraft:the_nether" -> imageKey = "Nether";
            case "minecraft:the_end" -> imageKey = "The-End";
            // Only the three vanilla dimensions get their own image.
            default -> imageKey = "minecraft";
        }

        return imageKey;
    }

    /**
     * Returns the level name only in singleplayer with a non-blank name. Otherwise, including when
     * an exception is thrown, it returns null.
     */
    private String getWorldName() {
        try {
            Minecraft mc = Minecraft.getInstance();

            if (mc.level == null) return null;
            if (!mc.hasSingleplayerServer() || mc.getSingleplayerServer() == null) return null;

            String worldName = mc.getSingleplayerServer().getWorldData().getLevelName();
            if (worldName.trim().isEmpty()) return null;

            return worldName;
        } catch (Exception e) {
            Constants.LOG.warn("Failed to get world name: {}", e.getMessage());
            return null;
        }
    }

    public void tick() {
        if (!isConnected()) return;

        Minecraft mc = GameUtils.getMinecraft();

        boolean isInWorld = mc.level != null;
        boolean isMultiplayer = mc.getCurrentServer() != null;
        // Servers are compared by address, not by display name.
        String currentServerIP = isMultiplayer ? mc.getCurrentServer().ip : null;

        boolean shouldUpdate = false;
        String currentDimensionKey = null;

        if (wasInWorld != isInWorld) {
            shouldUpdate = true;
            wasInWorld = isInWorld;
        }

        if (isMultiplayer && (lastServerIP == null || !lastServerIP.equals(currentServerIP))) {
            shouldUpdate = true;
            lastServerIP = currentServerIP;
        }

        // Clearing the address makes a rejoin of the same server count as a change.
        if (!isMultiplayer && wasMultiplayer) {
            shouldUpdate = true;
            lastServerIP = null;
        }

        if (wasMultiplayer != isMultiplayer) {
            wasMultiplayer = isMultiplayer;
        }

        if (mc.level != null) {
            currentDimensionKey = mc.level.dimension().location().toString();
        }

        // Outside a world both keys are null, so this branch runs every tick, and the cooldown
        // then resends the menu text about once a second.
        if (lastDimensionKey == null || !lastDimensionKey.equals(currentDimensionKey)) {
            lastDimensionKey = currentDimensionKey;
            updatePresence();
        }

        if (shouldUpdate) {
            updatePresence();
        }
    }

    public void shutDown() {
        if (rpc != null) {
            try {
                // Errors from close are ignored so the fields below are still reset.
                rpc.close();
            } catch (Exception ignored) { }
        }
        STATUS = DiscordStatus.Closed;
        CURRENT_TITLE = "";
        CURRENT_USER = null;
        // Clearing this makes the next updatePresence send regardless of the cooldown.
        lastGameState = "";
        Constants.LOG.info(Constants.TRANSLATOR.translate("nekoui.rpc.close"));
    }

    public boolean isConnected() {
        return rpc != null && rpc.getStatus() == PipeStatus.CONNECTED;
    }
}
