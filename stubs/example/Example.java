// The host's part: loads the mod and plays a little.
package example;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.bridazo.nekoui.NekoUI;
import org.bridazo.nekoui.core.gui.button.ImageButton;
import org.bridazo.nekoui.core.gui.widget.AnimatedWidget;
import org.bridazo.nekoui.core.gui.widget.VersionInfoWidget;

public class Example {
    public static void main(String[] args) throws Exception {
        try (DiscordStandIn discord = new DiscordStandIn()) {
            Minecraft mc = new Minecraft();
            new NekoUI();
            ResourceLocation texture = ResourceLocation.parse("nekoui:textures/gui/background/default/0.png");
            var button = new AnimatedWidget(new ImageButton(10, 10, 40, 20, texture, () -> System.out.println("Clicked")), AnimatedWidget.Direction.LEFT);
            var info = new VersionInfoWidget(100, 10, 120, 40, texture, 0.5f);
            Screen title = new Screen(Component.literal("Minecraft")) { };
            for (Screen screen : List.of(new OptionsScreen(title, mc.options), new SelectWorldScreen(title), new JoinMultiplayerScreen(title))) {
                mc.setScreen(screen);
                mc.tick();
                GuiGraphics graphics = new GuiGraphics();
                mc.screen.render(graphics, 0, 0, 1f);
                button.render(graphics, 0, 0, 1f);
                info.render(graphics, 0, 0, 1f);
                System.out.println(mc.screen.getClass().getName() + " drew " + graphics.drawn);
            }
            button.mouseClicked(20, 20, 0);
            mc.enterWorld("New World");
            mc.tick();
            mc.changeDimension("minecraft:the_nether");
            mc.tick();
            mc.changeDimension("minecraft:the_end");
            mc.tick();
            mc.joinServer("Example Server", "localhost");
            mc.tick();
            mc.stop();
            while (discord.activities.poll(1, TimeUnit.SECONDS) != null) { }
        }
    }
}
