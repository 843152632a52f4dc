// Stand-in for the game's AbstractSliderButton: a click sets the value from the mouse x.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        f_93577_ = value;
    }

    @Override
    protected void m_5716_(double mouseX, double mouseY) { m_93585_(mouseX); }

    // The handle is 8 wide, so the value spans the width less 8.
    private void m_93585_(double mouseX) { m_93611_((mouseX - (m_252754_() + 4)) / (f_93618_ - 8)); }

    private void m_93611_(double value) {
        double old = f_93577_;
        f_93577_ = Mth.m_14008_(value, 0, 1);
        if (old != f_93577_) m_5697_();
        m_5695_();
    }

    protected abstract void m_5695_();
    protected abstract void m_5697_();
}
