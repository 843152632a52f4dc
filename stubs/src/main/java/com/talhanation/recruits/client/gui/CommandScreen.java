// Stand-in for the recruits mod's command screen: its own order button, added in init.
package com.talhanation.recruits.client.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CommandScreen extends Screen {
    public CommandScreen() { super(Component.m_237113_("Commands")); }

    @Override
    protected void init() {
        m_142416_(Button.m_253074_(Component.m_237113_("Follow"), button -> {}).m_252987_(f_96543_ / 2 - 40, f_96544_ / 2, 80, 20).m_253136_());
    }
}
