/*
 * Keeps the player's line-rank count in the same "PlayerPersisted" compound that holds the voice.
 * A read returns 1 when the key is absent and otherwise clamps the stored value to 1..20.
 */
package me.cysano.betterformations.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public final class FormationPreferences {
    private static final String LINE_RANKS = "BetterFormationsLineRanks";

    public static int getLineRanks(Player player) {
        CompoundTag persisted = player.getPersistentData()
                .m_128469_("PlayerPersisted");
        return persisted.m_128441_(LINE_RANKS)
                ? Mth.m_14045_(persisted.m_128451_(LINE_RANKS), 1, 20)
                : 1;
    }

    public static void setLineRanks(Player player, int ranks) {
        CompoundTag data = player.getPersistentData();
        CompoundTag persisted = data.m_128469_("PlayerPersisted");
        // The count is clamped before it is stored, so 0 is saved as 1 and 30 as 20.
        persisted.m_128405_(LINE_RANKS, Mth.m_14045_(ranks, 1, 20));
        data.m_128365_("PlayerPersisted", persisted);
    }

    private FormationPreferences() {
    }
}
