/*
 * Wraps another widget and fades and slides it in or out, moving the animation one step on each
 * render call. The constructor and slideIn place the inner widget 30 pixels off in its direction
 * with zero opacity. The in phase raises opacity and shrinks the offset toward zero, while
 * slideOut lowers opacity, pushes the offset outward and disables the inner widget. Rendering,
 * clicks and hover tests go to the inner widget shifted by the current offset, and none of them
 * reach it once opacity is zero.
 */
package org.bridazo.nekoui.core.gui.widget;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;

import org.jetbrains.annotations.NotNull;
import org.bridazo.nekoui.core.gui.button.ImageButton;

public class AnimatedWidget extends AbstractWidget {

    private final AbstractWidget inner;

    public float opacity = 0f;
    private float offsetX = 0f;
    private float offsetY = 0f;

    private boolean animatingOut;
    /**
     * Starting with animatingIn true makes a new widget fade in on its first renders without a
     * slideIn call.
     */
    private boolean animatingIn = true;

    public enum Direction { LEFT, RIGHT, TOP, BOTTOM }
    private final Direction direction;

    public AnimatedWidget(AbstractWidget inner, Direction direction) {
        super(inner.getX(), inner.getY(), inner.getWidth(), inner.getHeight(), inner.getMessage());
        this.inner = inner;
        this.direction = direction;
        this.animatingOut = false;

        if (direction == Direction.LEFT) offsetX = -30f;
        if (direction == Direction.RIGHT) offsetX = 30f;
        if (direction == Direction.TOP) offsetY = -30f;
        if (direction == Direction.BOTTOM) offsetY = 30f;
    }

    @Override
    protected void updateWidgetNarration(@NotNull NarrationElementOutput narrationElementOutput) { }

    @Override
    protected void renderWidget(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {

        // The step follows the value passed in, so at 1 opacity rises by 0.1 per frame and a full
        // fade takes about ten frames, while at 0 the fade stops.
        float speed = partialTicks * 0.1f;

        // --- Animation in ---
        if (animatingIn) {
            opacity += speed;
            if (opacity > 1f) opacity = 1f;

            // Each frame keeps 85% of the offset, so 30 becomes 25.5, then 21.7, and so on. After
            // about 26 frames it drops under half a pixel and is snapped to zero.
            offsetX *= 0.85f;
            offsetY *= 0.85f;

            if (Math.abs(offsetX) < 0.5f) offsetX = 0f;
            if (Math.abs(offsetY) < 0.5f) offsetY = 0f;
        }

        // --- Animation out ---
        if (animatingOut) {

            opacity -= speed;
            if (opacity < 0f) opacity = 0f;

            // The slide out is linear at 1.5 pixels per frame, does not depend on the step size,
            // and has no limit.
            float slideSpeed = 1.5f;

            if (direction == Direction.LEFT) offsetX -= slideSpeed;
            if (direction == Direction.RIGHT) offsetX += slideSpeed;
            if (direction == Direction.TOP) offsetY -= slideSpeed;
            if (direction == Direction.BOTTOM) offsetY += slideSpeed;
        }

        // A zero opacity ends the draw here, so a widget that has faded out draws nothing.
        if (opacity <= 0f) return;

        // --- Update ImageButton opacity ---
        if (inner instanceof ImageButton img) {
            // An ImageButton also gets the opacity through its own setter, in addition to the
            // shader colour set below.
            img.setExternalOpacity(opacity);
        }

        graphics.pose().pushPose();
        graphics.pose().translate(offsetX, offsetY, 0);

        RenderSystem.setShaderColor(1f, 1f, 1f, opacity);
        inner.render(graphics, mouseX, mouseY, partialTicks);
        // The colour is reset after the inner render so widgets drawn later are not faded too.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        graphics.pose().popPose();
    }

    public void slideOut() {
        this.animatingOut = true;
        this.animatingIn = false;
        // Disabling the inner widget makes mouseClicked refuse clicks while it slides away.
        this.inner.active = false;
    }

    public void slideIn() {
        this.animatingIn = true;
        this.animatingOut = false;
        if (direction == Direction.LEFT) this.offsetX = -30f;
        if (direction == Direction.RIGHT) this.offsetX = 30f;
        if (direction == Direction.TOP) this.offsetY = -30f;
        if (direction == Direction.BOTTOM) this.offsetY = 30f;

        this.opacity = 0f;
        this.inner.active = true;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!inner.active || opacity <= 0f) return false;
        // Mouse coordinates are shifted back by the offset to match where the inner widget is
        // drawn. With offsetX 10, a click at x 110 reaches it as x 100.
        return inner.mouseClicked(mouseX - offsetX, mouseY - offsetY, button);
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        if (opacity <= 0f) return false;
        return inner.isMouseOver(mouseX - offsetX, mouseY - offsetY);
    }
}
