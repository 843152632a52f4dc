// Stand-in for the game's ServerPlayer: its server, level and connection; what it is sent is kept for the host to show.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(new Connection(this));
    /** Chat and action-bar lines sent to this player, as its client would show them. */
    public final List<String> sent = new ArrayList<>();
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server) { this.server = server; }

    public MinecraftServer m_20194_() { return server; }
    public ServerLevel m_284548_() { return server.m_129783_(); }
    public void m_5661_(Component message, boolean actionBar) { sent.add((actionBar ? "[action bar] " : "[chat] ") + message.getString()); }
}
