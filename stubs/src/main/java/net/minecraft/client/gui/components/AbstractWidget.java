// Stand-in for the game's AbstractWidget: bounds, a label, and the game's click path.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int f_93618_;
    protected final int f_93619_;
    private final int x;
    private final int y;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        f_93618_ = width;
        f_93619_ = height;
        this.message = message;
    }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_5711_() { return f_93618_; }
    public int m_93694_() { return f_93619_; }
    public Component m_6035_() { return message; }
    public void m_93666_(Component message) { this.message = message; }

    /** mouseClicked: a left click inside the bounds reaches onClick. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike the game, there is no active or visible check and no click sound before onClick.
        boolean inside = mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
        if (button == 0 && inside) m_5716_(mouseX, mouseY);
        return button == 0 && inside;
    }

    protected void m_5716_(double mouseX, double mouseY) {}
}
