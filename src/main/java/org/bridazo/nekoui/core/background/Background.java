/*
 * Lists an animated background's frames by probing the nekoui resources 0.png, 1.png and so on
 * until one is missing. A gap ends the list, and a name with no 0.png gives an empty array.
 */
package org.bridazo.nekoui.core.background;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class Background {
    public static ResourceLocation[] loadAnimatedFramePaths(String name) {
        List<ResourceLocation> frames = new ArrayList<>();
        for (int i = 0; ; i++) {
            String path = "textures/gui/background/" + name + "/" + i + ".png";
            if (Background.class.getResource("/assets/nekoui/" + path) == null) break;
            frames.add(ResourceLocation.parse("nekoui:" + path));
        }
        return frames.toArray(ResourceLocation[]::new);
    }
}
