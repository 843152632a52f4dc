// Stand-in for the game's ServerLevel: its game time, and the sounds played in it, kept for the host to show.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class ServerLevel {
    /** Each sound played: its id and position. */
    public final List<String> sounds = new ArrayList<>();
    private long gameTime;

    public long m_46467_() { return gameTime; }
    public void m_8793_(BooleanSupplier hasTime) { gameTime++; }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(String.format("%s at (%.2f, %.2f, %.2f)", sound.m_11660_(), x, y, z));
    }
}
