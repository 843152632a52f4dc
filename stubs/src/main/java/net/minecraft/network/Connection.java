// Stand-in for the game's network Connection: the in-process link between the local client and its player on the server.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    /** The local client's link; the host has one player, so the newest link is the client's. */
    public static Connection local;
    public final ServerPlayer player;

    public Connection(ServerPlayer player) {
        this.player = player;
        local = this;
    }
}
