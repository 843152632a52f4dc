/*
 * Holds the client's copy of the selected commander voice, starting at 0; the command screen
 * button reads it and updates it.
 */
package me.cysano.betterformations.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientCommanderVoice {
    private static int current;
    private ClientCommanderVoice() {}

    public static int get() { return current; }
    public static void set(int voice) { current = voice; }
}
