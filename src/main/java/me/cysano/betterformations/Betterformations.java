/*
 * Mod entry point: the constructor attaches the sound registry to the mod event bus, sets up
 * networking and subscribes the event handlers on the global Forge bus. active() is the switch
 * checked by the event handlers, sound playback and the command screen.
 */
package me.cysano.betterformations;

import me.cysano.betterformations.network.BetterNetworking;
import me.cysano.betterformations.registry.ModSounds;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Betterformations.MODID)
public final class Betterformations {
    public static final String MODID = "betterformations";

    public Betterformations() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The sound entries must be attached to the mod bus here, during construction, so they are
        // registered along with the game's other registries.
        ModSounds.SOUNDS.register(modBus);
        BetterNetworking.register();
        MinecraftForge.EVENT_BUS.register(new BetterFormationEvents());
    }

    // The mod stays dormant when "nativesandromans" is installed
    public static boolean active() { return !ModList.get().isLoaded("nativesandromans"); }
}
