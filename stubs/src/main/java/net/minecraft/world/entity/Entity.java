// Stand-in for the game's Entity: identity, position, facing, vehicle, life and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = new Random()::nextFloat;
    private Vec3 position = Vec3.f_82478_;
    private boolean removed;
    /** The vehicle ridden, or null. */
    public Entity f_19824_;
    /** Yaw in degrees; 0 faces +z. */
    public float f_19857_;

    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public RandomSource m_217043_() { return random; }
    public Vec3 m_20182_() { return position; }
    /**
     * Only stores it, unlike the game, which also moves the bounding box.
     */
    public void m_146884_(Vec3 pos) { position = pos; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public float m_146908_() { return f_19857_; }
    public boolean m_20159_() { return f_19824_ != null; }
    public boolean m_6084_() { return !removed; }
    /**
     * Only flags; the game also notifies the level.
     */
    public void m_146870_() { removed = true; }
}
