// Stand-in for Forge's RegistryObject: a registry entry by id, present once registered.
package net.minecraftforge.registries;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final IForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation id, IForgeRegistry<? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    public boolean isPresent() { return registry.containsKey(id); }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Forge throws NullPointerException when absent; this stub throws NoSuchElementException.
        if (!isPresent()) throw new NoSuchElementException("Registry object not present: " + id);
        return (T) registry.getValue(id);
    }
}
