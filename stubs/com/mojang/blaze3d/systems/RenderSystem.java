// Stand-in for Minecraft's render state: the shader colour only.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static float[] shaderColor = {1f, 1f, 1f, 1f};

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor = new float[] {red, green, blue, alpha};
    }

    public static float[] getShaderColor() { return shaderColor; }

    /**
     * Unlike Minecraft's RenderSystem, setShaderTexture binds nothing here.
     */
    public static void setShaderTexture(int slot, ResourceLocation texture) { }
}
