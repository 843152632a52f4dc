// Stand-in for Forge's ModList: answers from the loaded mod ids that the host fills.
package net.minecraftforge.fml;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Set<String> loaded = new CopyOnWriteArraySet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
