// Stand-in for Forge's DeferredRegister: creates its entries when the registries open on the mod bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modId;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modId) { return new DeferredRegister<>(registry, modId); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        ResourceLocation id = new ResourceLocation(modId, name);
        entries.put(id, factory);
        return new RegistryObject<>(id, registry);
    }

    public void register(IEventBus modBus) { modBus.register(this); }

    /**
     * Forge adds entries only for the event of this register's own registry; this stub adds them
     * on every RegisterEvent.
     */
    @SubscribeEvent
    public void addEntries(RegisterEvent event) { entries.forEach((id, factory) -> registry.register(id, factory.get())); }
}
