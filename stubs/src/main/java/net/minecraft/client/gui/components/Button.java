// Stand-in for the game's Button and its builder: a click presses it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    @Override
    protected void m_5716_(double mouseX, double mouseY) { onPress.m_93750_(this); }

    public interface OnPress {
        void m_93750_(Button button);
    }

    /**
     * Keeps only the bounds, text and press action, where the game's builder also takes a tooltip
     * and a narration.
     */
    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int[] bounds = {0, 0, 150, 20};

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            bounds = new int[] {x, y, width, height};
            return this;
        }

        public Button m_253136_() { return new Button(bounds[0], bounds[1], bounds[2], bounds[3], message, onPress); }
    }
}
