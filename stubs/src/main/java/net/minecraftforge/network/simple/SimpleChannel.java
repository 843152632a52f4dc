// Stand-in for Forge's SimpleChannel: a message goes through its encoder, a buffer and its decoder to the handler on the other side.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Codec<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void receive(FriendlyByteBuf buffer, NetworkEvent.Context context) { handler.accept(decoder.apply(buffer), () -> context); }
    }

    /** Indexed by the message id that leads each packet. */
    private final List<Codec<?>> codecs = new ArrayList<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        while (codecs.size() <= id) codecs.add(null);
        codecs.set(id, new Codec<>(type, encoder, decoder, handler));
    }

    public <M> void sendToServer(M message) { sendTo(message, Connection.local, NetworkDirection.PLAY_TO_SERVER); }

    /**
     * Forge sends the packet over the connection to the other side; this stub instead encodes,
     * decodes and runs the receiving handler at once, on the calling thread, before the call
     * returns.
     */
    @SuppressWarnings("unchecked")
    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        int id = 0;
        while (codecs.get(id) == null || codecs.get(id).type != message.getClass()) id++;
        ((Codec<M>) codecs.get(id)).encoder.accept(message, buffer.m_130130_(id));
        codecs.get(buffer.m_130242_()).receive(buffer, new NetworkEvent.Context(connection, direction));
    }
}
