// Stand-in for Forge's NetworkEvent context: who sent a packet, and the work it queues.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final Connection connection;
        private final NetworkDirection direction;
        private boolean handled;

        public Context(Connection connection, NetworkDirection direction) {
            this.connection = connection;
            this.direction = direction;
        }

        public ServerPlayer getSender() { return direction == NetworkDirection.PLAY_TO_SERVER && connection != null ? connection.player : null; }

        // The host has one thread, so queued work runs at once.
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean handled) { this.handled = handled; }
    }
}
