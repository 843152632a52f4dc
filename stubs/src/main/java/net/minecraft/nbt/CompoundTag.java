// Stand-in for the game's CompoundTag: a keyed store of ints and tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public Tag m_128365_(String key, Tag tag) { return values.put(key, tag) instanceof Tag old ? old : null; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    // As in the game, a missing compound reads as a new empty one, not stored until put.
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
