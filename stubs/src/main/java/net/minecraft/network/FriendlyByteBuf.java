// Stand-in for the game's FriendlyByteBuf: a growing byte buffer with var-ints.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[8];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /**
     * Unlike the game, there is no five-byte limit, so overlong var-ints are not rejected.
     */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (readerIndex == writerIndex) throw new IndexOutOfBoundsException("end of buffer");
            byte b = bytes[readerIndex++];
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    private void writeByte(int b) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writerIndex++] = (byte) b;
    }
}
