/*
 * Slider on the command screen that picks 1 to 20 line ranks. Each value change updates the client
 * copy, and the server is sent the count only when it differs from the last count sent.
 */
package me.cysano.betterformations.client;

import me.cysano.betterformations.network.BetterNetworking;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public final class LineRanksSlider extends AbstractSliderButton {
    private int lastSent = ClientFormationPreferences.getLineRanks();

    public LineRanksSlider(int x, int y, int width) {
        // The starting value is (ranks - 1) / 19, so 1 rank maps to 0.0 and 20 maps to 1.0; the
        // label is set right away so it shows the count before any drag.
        super(x, y, width, 20, Component.m_237119_(), (ClientFormationPreferences.getLineRanks() - 1) / 19.0D);
        m_5695_();
    }

    // Maps the slider value 0..1 onto 1..20 ranks
    private int ranks() {
        // Example: a value of 0.5 gives round(9.5) = 10, which is 11 ranks; the clamp guards
        // against values slightly outside 0..1.
        return Mth.m_14045_(1 + (int) Math.round(this.f_93577_ * 19.0D), 1, 20);
    }

    @Override
    protected void m_5695_() {
        m_93666_(Component.m_237113_("Line ranks: " + ranks()));
    }

    @Override
    protected void m_5697_() {
        int ranks = ranks();
        ClientFormationPreferences.setLineRanks(ranks);
        // lastSent stops repeat packets while a drag stays within the same whole step.
        if (ranks != lastSent) {
            lastSent = ranks;
            BetterNetworking.setLineRanks(ranks);
        }
    }
}
