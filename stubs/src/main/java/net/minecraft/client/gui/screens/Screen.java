// Stand-in for the game's Screen: a size and its widgets. Its init keeps the name "init", as a mixin without refmap reads it.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }

    /** The game opens a screen this way: it sets the size, clears the widgets and calls init. */
    public final void m_6575_(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    public List<AbstractWidget> m_6702_() { return children; }
}
