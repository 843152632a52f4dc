/*
 * Stores the player's chosen commander voice as an int inside a "PlayerPersisted" compound in the
 * player's persistent data. Values are wrapped into range both when read and when written, so
 * callers never see an out-of-range voice.
 */
package me.cysano.betterformations.data;

import me.cysano.betterformations.registry.ModSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public final class CommanderVoice {
    private static final String KEY = "BetterFormationsCommanderVoice";

    private CommanderVoice() {}

    public static int get(Player player) {
        // Wrapped on read too, so any stored int still yields 0 or 1.
        return wrap(player.getPersistentData().m_128469_("PlayerPersisted").m_128451_(KEY));
    }

    public static void set(Player player, int voice) {
        CompoundTag data = player.getPersistentData();
        CompoundTag persisted = data.m_128469_("PlayerPersisted");
        // Wrapping also handles negatives: with a VOICE_COUNT of 2, -1 becomes ((-1 % 2) + 2) % 2
        // = 1.
        persisted.m_128405_(KEY, wrap(voice));
        data.m_128365_("PlayerPersisted", persisted);
    }

    public static int cycle(Player player) {
        // Example with a VOICE_COUNT of 2: a stored 1 advances to 0, and the new value is saved
        // before it is returned.
        int next = (get(player) + 1) % ModSounds.VOICE_COUNT;
        set(player, next);
        return next;
    }

    /**
     * Any value other than VOICE_ELDER shows the captain name.
     */
    public static String displayName(int voice) { return voice == ModSounds.VOICE_ELDER ? "War Elder" : "War Captain"; }

    // Wraps any int (including negatives) into 0 or 1
    private static int wrap(int voice) { return ((voice % ModSounds.VOICE_COUNT) + ModSounds.VOICE_COUNT) % ModSounds.VOICE_COUNT; }
}
