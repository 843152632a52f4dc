package me.cysano.betterformations.registry;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registered sounds — the shared formation step/gallop loops plus
 * per-order and per-formation voice lines in <b>two voices</b> (Captain and Elder).
 *
 * Register ids use <b>underscores</b> ({@code recruit.order.move} → event
 * {@code recruit_order_move}); the sound ids keep their dots.
 */
public final class ModSounds {

    /**
     * Must stay above every register call: static fields initialise in textual order, so any call
     * made before this assignment would find SOUNDS null.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "betterformations");

    public static final RegistryObject<SoundEvent> FORMATION_MARCH_STEP    = register("formation_march_step");
    public static final RegistryObject<SoundEvent> FORMATION_CAVALRY_STEP   = register("formation_cavalry_step");
    public static final RegistryObject<SoundEvent> FORMATION_CAVALRY_GALLOP = register("formation_cavalry_gallop");

    /** Voice presets for the per-order lines. */
    public static final int VOICE_CAPTAIN = 0;
    public static final int VOICE_ELDER   = 1;
    public static final int VOICE_COUNT   = 2;

    private static final Map<String, RegistryObject<SoundEvent>> CAPTAIN = new HashMap<>();
    private static final Map<String, RegistryObject<SoundEvent>> ELDER = new HashMap<>();
    /** Spoken formation-name lines, keyed by formation id. */
    private static final Map<String, RegistryObject<SoundEvent>> CAPTAIN_FORMATIONS = new HashMap<>();
    private static final Map<String, RegistryObject<SoundEvent>> ELDER_FORMATIONS = new HashMap<>();

    private static final String[] ORDERS = {
            "move", "follow", "hold", "shields_up", "shields_down", "face",
            "fire_at_will", "hold_fire", "strategic_fire", "cease_fire",
            "mount", "dismount", "back_to_mount", "clear_targets", "protect",
            "aggro_passive", "aggro_neutral", "aggro_aggressive", "aggro_raid"
    };

    /** The nine battle formations — each has a spoken-name clip per voice. */
    private static final String[] FORMATIONS = {
            "march", "line", "square", "triangle", "ring", "circle",
            "hollow_square", "vee", "bubble"
    };

    static {
        // Each order and formation registers one event per voice: 19 orders and 9 formations give
        // 56 voice events, plus the three loops above.
        for (String id : ORDERS) {
            CAPTAIN.put(id, register("recruit.order." + id));
            ELDER.put(id, register("recruit.order.elder." + id));
        }
        for (String id : FORMATIONS) {
            CAPTAIN_FORMATIONS.put(id, register("recruit.formation." + id));
            ELDER_FORMATIONS.put(id, register("recruit.formation.elder." + id));
        }
    }

    /** The spoken-name clip for a formation's id, in the given voice. */
    public static RegistryObject<SoundEvent> formationOrder(String id, int voice) {
        // Ids are lower-cased with ROOT so "Hollow_Square" still matches. A null id throws, and an
        // unknown id returns null.
        return (voice == VOICE_ELDER ? ELDER_FORMATIONS : CAPTAIN_FORMATIONS).get(id.toLowerCase(Locale.ROOT));
    }

    /**
     * Keys are matched exactly, with no lower-casing. An unknown id returns null.
     */
    public static RegistryObject<SoundEvent> order(String id, int voice) {
        // Only VOICE_ELDER selects the elder lines; any other value, including out-of-range ones,
        // falls back to Captain.
        return (voice == VOICE_ELDER ? ELDER : CAPTAIN).get(id);
    }

    private static RegistryObject<SoundEvent> register(String name) {
        // The registry path is underscored; the sound id keeps the dotted name.
        ResourceLocation id = new ResourceLocation("betterformations", name);
        return SOUNDS.register(name.replace('.', '_'), () -> SoundEvent.m_262824_(id));
    }

    private ModSounds() {
    }
}
