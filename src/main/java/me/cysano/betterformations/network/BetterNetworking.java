/*
 * Sets up one Forge SimpleChannel that carries two player settings, a commander voice and a
 * line-rank count, between client and server. The client sends a Set message with the chosen
 * value, and the server handler stores it for the sending player and replies with the stored value
 * in a Sync message. The client handler for that Sync message puts the value into the client-side
 * holder. register() must run before any send, because it binds each record's encode, decode and
 * handle methods to an id. Each handler defers its work with enqueueWork and marks the packet
 * handled.
 */
package me.cysano.betterformations.network;

import java.util.function.Supplier;

import me.cysano.betterformations.client.ClientCommanderVoice;
import me.cysano.betterformations.client.ClientFormationPreferences;
import me.cysano.betterformations.data.CommanderVoice;
import me.cysano.betterformations.data.FormationPreferences;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class BetterNetworking {

    /**
     * Protocol version; the channel accepts a peer only when its version string equals this one,
     * on both the client check and the server check.
     */
    private static final String VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("betterformations", "main"), () -> VERSION, VERSION::equals, VERSION::equals);

    /**
     * Must run before any send. Ids are handed out in call order, 0 to 3, so both sides must
     * register the same messages in the same order; inserting one in the middle shifts every later
     * id.
     */
    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++, SetVoice.class, SetVoice::encode, SetVoice::decode, SetVoice::handle);
        CHANNEL.registerMessage(id++, SyncVoice.class, SyncVoice::encode, SyncVoice::decode, SyncVoice::handle);
        CHANNEL.registerMessage(id++, SetLineRanks.class, SetLineRanks::encode, SetLineRanks::decode, SetLineRanks::handle);
        CHANNEL.registerMessage(id++, SyncLineRanks.class, SyncLineRanks::encode, SyncLineRanks::decode, SyncLineRanks::handle);
    }

    // C to S
    public static void setVoice(int voice) {
        CHANNEL.sendToServer(new SetVoice(voice));
    }

    public static void setLineRanks(int ranks) {
        CHANNEL.sendToServer(new SetLineRanks(ranks));
    }

    // S to C
    public static void sendVoice(ServerPlayer player, int voice) {
        // Sends only to this one player, through the connection reached by its f_8906_ field and
        // that field's f_9742_.
        CHANNEL.sendTo(new SyncVoice(voice), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void sendLineRanks(ServerPlayer player, int ranks) {
        CHANNEL.sendTo(new SyncLineRanks(ranks), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    private record SetVoice(int voice) {
        /**
         * encode writes the value with m_130130_ and decode reads it back with m_130242_; the two
         * must stay paired or the value is misread.
         */
        static void encode(SetVoice p, FriendlyByteBuf b) { b.m_130130_(p.voice); }
        static SetVoice decode(FriendlyByteBuf b) { return new SetVoice(b.m_130242_()); }
        static void handle(SetVoice p, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context ctx = supplier.get();
            // enqueueWork defers the store to the main server thread, while setPacketHandled below
            // tells Forge the packet was consumed.
            ctx.enqueueWork(() -> {
                ServerPlayer player = ctx.getSender();
                // A missing sender leaves the setting unchanged and sends no reply.
                if (player != null) {
                    CommanderVoice.set(player, p.voice);
                    sendVoice(player, CommanderVoice.get(player)); // echo back the stored value
                }
            });
            ctx.setPacketHandled(true);
        }
    }

    private record SyncVoice(int voice) {
        static void encode(SyncVoice p, FriendlyByteBuf b) { b.m_130130_(p.voice); }
        static SyncVoice decode(FriendlyByteBuf b) { return new SyncVoice(b.m_130242_()); }
        static void handle(SyncVoice p, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context ctx = supplier.get();
            ctx.enqueueWork(() -> applyClient(p.voice));
            ctx.setPacketHandled(true);
        }
        @OnlyIn(Dist.CLIENT)
        private static void applyClient(int voice) {
            ClientCommanderVoice.set(voice);
        }
    }

    private record SetLineRanks(int ranks) {
        static void encode(SetLineRanks p, FriendlyByteBuf b) { b.m_130130_(p.ranks); }
        static SetLineRanks decode(FriendlyByteBuf b) { return new SetLineRanks(b.m_130242_()); }
        static void handle(SetLineRanks p, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context ctx = supplier.get();
            ctx.enqueueWork(() -> {
                ServerPlayer player = ctx.getSender();
                if (player != null) {
                    FormationPreferences.setLineRanks(player, p.ranks);
                    sendLineRanks(player, FormationPreferences.getLineRanks(player)); // echo back the stored value
                }
            });
            ctx.setPacketHandled(true);
        }
    }

    private record SyncLineRanks(int ranks) {
        static void encode(SyncLineRanks p, FriendlyByteBuf b) { b.m_130130_(p.ranks); }
        static SyncLineRanks decode(FriendlyByteBuf b) { return new SyncLineRanks(b.m_130242_()); }
        static void handle(SyncLineRanks p, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context ctx = supplier.get();
            // Same pattern as SyncVoice: the value is applied on the client's main thread through
            // the client-only applyClient.
            ctx.enqueueWork(() -> applyClient(p.ranks));
            ctx.setPacketHandled(true);
        }
        @OnlyIn(Dist.CLIENT)
        private static void applyClient(int ranks) {
            ClientFormationPreferences.setLineRanks(ranks);
        }
    }

    /**
     * The private constructor blocks instances, and every member is static.
     */
    private BetterNetworking() {}
}
