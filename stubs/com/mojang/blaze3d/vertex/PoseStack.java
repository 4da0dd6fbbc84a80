// Stand-in for Minecraft's pose stack; a pose is {dx, dy, scale x, scale y}.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[] {0f, 0f, 1f, 1f}));

    public void pushPose() {
        poses.push(last().clone());
    }

    public void popPose() {
        poses.pop();
    }

    /**
     * z is ignored here, unlike Minecraft.
     */
    public void translate(float x, float y, float z) {
        last()[0] += x * last()[2];
        last()[1] += y * last()[3];
    }

    public void scale(float x, float y, float z) {
        last()[2] *= x;
        last()[3] *= y;
    }

    public float[] last() { return poses.peek(); }
}
