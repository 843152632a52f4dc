/*
 * Plays a spoken order sound at the commanding player's position, picking the variant that matches
 * the player's stored voice. A server-wide static map from player UUID to the game time of the
 * last sound enforces a short cooldown per player. The event handlers clear one player's entry at
 * logout and the whole map at server stop. Nothing plays while the mod is inactive.
 */
package me.cysano.betterformations.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.cysano.betterformations.Betterformations;
import me.cysano.betterformations.data.CommanderVoice;
import me.cysano.betterformations.registry.ModSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.registries.RegistryObject;

public final class RecruitOrderSounds {
    private static final Map<UUID, Long> LAST = new HashMap<>();
    private RecruitOrderSounds() {}

    public static void clearPlayer(UUID playerId) { LAST.remove(playerId); }
    public static void clearRuntimeState() { LAST.clear(); }

    public static void play(ServerPlayer player, String orderName) {
        // A null player falls back to voice 0 only to look up the sound; the overload below then
        // returns early on the null player.
        int voice = player == null ? 0 : CommanderVoice.get(player);
        play(player, ModSounds.order(orderName, voice));
    }

    public static void playFormation(ServerPlayer player, String shapeName) {
        int voice = player == null ? 0 : CommanderVoice.get(player);
        play(player, ModSounds.formationOrder(shapeName, voice));
    }

    public static void play(ServerPlayer player, RegistryObject<SoundEvent> sound) {
        if (!Betterformations.active() || player == null || sound == null || !sound.isPresent()) return;
        // Uses the level's game time in ticks. Example: after a sound at tick 100, a request at
        // tick 104 is dropped (4 < 5) and one at tick 105 plays.
        long now = player.m_284548_().m_46467_();
        Long last = LAST.get(player.m_20148_());
        // Per-player cooldown of 5 ticks between order sounds
        if (last != null && now - last < 5L) return;
        LAST.put(player.m_20148_(), now);
        // Prune stale entries once the map grows large
        if (LAST.size() > 256) LAST.values().removeIf(t -> now - t > 200L);
        // Volume is 0.9 and pitch varies randomly between 0.96 and 1.04, so repeated orders do not
        // sound identical.
        player.m_284548_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound.get(), SoundSource.NEUTRAL, 0.9F, 0.96F + player.m_217043_().m_188501_() * 0.08F);
    }
}
