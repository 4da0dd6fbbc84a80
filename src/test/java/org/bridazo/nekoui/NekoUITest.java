package org.bridazo.nekoui;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import example.DiscordStandIn;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.realms.RealmsScreen;
import net.minecraft.resources.ResourceLocation;

import org.bridazo.nekoui.core.config.Config;
import org.bridazo.nekoui.core.gui.button.ImageButton;
import org.bridazo.nekoui.core.gui.screens.multiplayer.JoinMultiplayerScreens;
import org.bridazo.nekoui.core.gui.screens.options.OptionsScreens;
import org.bridazo.nekoui.core.gui.screens.world.SelectWorldScreens;
import org.bridazo.nekoui.core.gui.widget.AnimatedWidget;
import org.bridazo.nekoui.core.gui.widget.VersionInfoWidget;
import org.bridazo.nekoui.impl.DiscordStatus;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NekoUITest {
    private static final ResourceLocation TEXTURE = ResourceLocation.parse("nekoui:textures/gui/background/default/0.png");
    private static final Path CONFIG = Path.of("config", "nekoui.json");
    /**
     * Constructing the stub client makes it the instance that Minecraft.getInstance returns, which
     * the screen hook reads options from.
     */
    private final Minecraft mc = new Minecraft();

    @BeforeEach
    void start() throws Exception {
        // Runs the mod constructor again, so NekoUI.RPC is a fresh client for every test.
        new NekoUI();
        // Deleting the file and clearing the cached instance by reflection make Config load from
        // disk again, so a test sees either defaults it writes itself or a file the test prepared.
        Files.deleteIfExists(CONFIG);
        Field instance = Config.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Opens the screen through setScreen so the hook can swap it, then renders once. The first
     * draw must be frame 0 of the named background covering the whole 854 by 480 screen at alpha
     * 1, followed by exactly one more draw.
     */
    private void assertOpensOverBackground(Screen vanilla, String background) {
        mc.setScreen(vanilla);
        GuiGraphics graphics = new GuiGraphics();
        mc.screen.render(graphics, 0, 0, 1f);
        String frame = "nekoui:textures/gui/background/" + background + "/0.png";
        assertEquals(new Drawn(frame, 0, 0, mc.screen.width, mc.screen.height, 1f), graphics.drawn.get(0));
        assertEquals(2, graphics.drawn.size());
    }

    @Test
    void theVanillaScreensOpenAsTheModsWithTheDefaultBackground() throws Exception {
        assertEquals(DiscordStatus.Closed, NekoUI.RPC.STATUS);
        // An anonymous plain Screen matches none of the hooked classes, so setScreen keeps the
        // same object.
        Screen title = new Screen(Component.literal("Title")) { };
        mc.setScreen(title);
        assertSame(title, mc.screen);
        assertOpensOverBackground(new OptionsScreen(null, mc.options), "default");
        // lastScreen is the screen that was open, title, and not the null parent given to
        // OptionsScreen.
        assertSame(title, assertInstanceOf(OptionsScreens.class, mc.screen).lastScreen);
        Screen options = mc.screen;
        assertOpensOverBackground(new SelectWorldScreen(null), "default");
        assertSame(options, assertInstanceOf(SelectWorldScreens.class, mc.screen).lastScreen);
        Screen worlds = mc.screen;
        assertOpensOverBackground(new JoinMultiplayerScreen(null), "default");
        assertSame(worlds, assertInstanceOf(JoinMultiplayerScreens.class, mc.screen).lastScreen);
        // start deleted the file, so Config wrote its defaults on first use; Gson's compact output
        // has no spaces around the colon.
        assertTrue(Files.readString(CONFIG).contains("\"background\":\"default\""));
    }

    @Test
    void theConfiguredBackgroundIsFollowed() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Written after start cleared the cache and before any screen opens, so Config's first
        // load reads "test".
        Files.writeString(CONFIG, "{\"background\": \"test\"}");
        assertOpensOverBackground(new OptionsScreen(null, mc.options), "test");
    }

    private static List<Drawn> frame(AbstractWidget widget) {
        GuiGraphics graphics = new GuiGraphics();
        widget.render(graphics, 0, 0, 1f);
        return graphics.drawn;
    }

    @Test
    void animatedImageButtonFadesAndSlidesAndTakesClicksWhereItIsDrawn() {
        int[] clicks = {0};
        AnimatedWidget widget = new AnimatedWidget(new ImageButton(10, 10, 40, 20, TEXTURE, () -> clicks[0]++), AnimatedWidget.Direction.LEFT);
        // Drawn from x -15.5 to 24.5.
        List<Drawn> first = List.of(new Drawn(TEXTURE.toString(), -15.5f, 10, 40, 20, 0.1f));
        assertEquals(first, frame(widget));
        // x 30 lies inside the button's own bounds of 10 to 50 but past the drawn right edge of
        // 24.5, so hit testing must follow the drawn position; x 20 is inside both.
        assertFalse(widget.mouseClicked(30, 20, 0));
        assertTrue(widget.mouseClicked(20, 20, 0));
        // Thirty more frames finish the slide-in, leaving the button at its own x of 10 at full
        // alpha.
        for (int i = 0; i < 30; i++) frame(widget);
        assertEquals(List.of(new Drawn(TEXTURE.toString(), 10, 10, 40, 20, 1f)), frame(widget));

        widget.slideOut();
        // Clicks are refused as soon as slideOut starts, before the animation has moved anything.
        assertFalse(widget.mouseClicked(20, 20, 0));
        for (int i = 0; i < 11; i++) frame(widget);
        // Twelve frames after slideOut nothing is drawn, and the point no longer counts as over
        // the widget.
        assertEquals(List.of(), frame(widget));
        assertFalse(widget.isMouseOver(20, 20));

        widget.slideIn();
        // slideIn restarts from the first frame's offset and alpha, and clicks land again.
        assertEquals(first, frame(widget));
        assertTrue(widget.mouseClicked(20, 20, 0));
        // Only the two accepted clicks reached the action.
        assertEquals(2, clicks[0]);
    }

    @Test
    void versionInfoDrawsItsTextureAndTwoScaledLinesAndTakesNoClick() {
        VersionInfoWidget widget = new VersionInfoWidget(100, 50, 200, 40, TEXTURE, 0.5f);
        // Lines at ((100 - 60) / 0.5 - 8, (20 - 4.5) / 0.5 + 2) and ((100 - 39) / 0.5 - 29, 31 + 16), halved.
        assertEquals(List.of(
            new Drawn(TEXTURE.toString(), 100, 50, 200, 40, 1f),
            new Drawn("NekoUI: Java Edition", 136, 66.5f, 120, 9, 1f),
            new Drawn("NekoUI v1.0.2", 146.5f, 73.5f, 78, 9, 1f)), frame(widget));
        // The click falls inside the drawn texture yet is refused.
        assertFalse(widget.mouseClicked(150, 60, 0));
    }

    private String tick(DiscordStandIn discord) throws InterruptedException {
        mc.tick();
        JsonObject activity = discord.activities.poll(5, TimeUnit.SECONDS);
        JsonObject assets = activity.getAsJsonObject("assets");
        return activity.get("state").getAsString() + ", " + assets.get("small_image").getAsString() + ", " + assets.get("small_text").getAsString();
    }

    @Test
    void presenceFollowsTheGame() throws Exception {
        try (DiscordStandIn discord = new DiscordStandIn()) {
            new NekoUI();
            assertEquals("NekoFan", NekoUI.RPC.CURRENT_USER.getName());
            // "Dev" is the username the stub client's getUser returns, shown here as the small
            // image text.
            assertEquals("Playing Minecraft 1.21.1, minecraft, Dev", tick(discord));
            mc.setScreen(new Screen(Component.literal("Menu")) { });
            assertEquals("In Menu, minecraft, Dev", tick(discord));
            // A second tick with nothing changed must send nothing, so the queue stays empty for
            // 300 ms.
            mc.tick();
            assertNull(discord.activities.poll(300, TimeUnit.MILLISECONDS));
            mc.setScreen(new SelectWorldScreen(null));
            assertEquals("Selecting World, minecraft, Dev", tick(discord));
            mc.setScreen(new JoinMultiplayerScreen(null));
            assertEquals("Selecting Server, minecraft, Dev", tick(discord));
            // An anonymous RealmsScreen subclass stands for the Realms menu.
            mc.setScreen(new RealmsScreen(Component.empty()) { });
            assertEquals("Selecting Realms, minecraft, Dev", tick(discord));

            mc.enterWorld("Cat Island");
            assertEquals("Playing Singleplayer in Overworld, overworld, Overworld", tick(discord));
            mc.changeDimension("minecraft:the_end");
            assertEquals("Playing Singleplayer in The End, the-end, The-End", tick(discord));
            mc.changeDimension("mod:deep_caves");
            // A dimension outside the minecraft namespace is expected to fall back to the
            // minecraft image and Dev text, with the path's underscores shown as spaces.
            assertEquals("Playing Singleplayer in deep caves, minecraft, Dev", tick(discord));
            // joinServer clears the singleplayer server, so presence switches to the server form:
            // the server name with the dimension in parentheses.
            mc.joinServer("Cat Cafe", "localhost");
            assertEquals("Playing on Cat Cafe (Overworld), overworld, Overworld", tick(discord));

            // Posts the shutdown event, after which the client must report Closed and not
            // connected.
            mc.stop();
            assertEquals(DiscordStatus.Closed, NekoUI.RPC.STATUS);
            assertFalse(NekoUI.RPC.isConnected());
        }
    }
}
