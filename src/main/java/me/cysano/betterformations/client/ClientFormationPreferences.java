/*
 * Client-side copy of the line-rank count, defaulting to 1. The slider reads it to set its
 * starting position.
 */
package me.cysano.betterformations.client;

import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientFormationPreferences {
    private static int lineRanks = 1;

    public static int getLineRanks() {
        return lineRanks;
    }

    public static void setLineRanks(int ranks) {
        // Every value is clamped to 1..20, so 0 becomes 1 and 25 becomes 20.
        lineRanks = Mth.m_14045_(ranks, 1, 20);
    }

    private ClientFormationPreferences() {
    }
}
