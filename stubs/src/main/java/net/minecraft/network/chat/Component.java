// Stand-in for the game's chat Component: plain text only.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    static Component m_237113_(String text) { return () -> text; }
    static Component m_237119_() { return m_237113_(""); }
}
