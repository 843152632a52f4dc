// Stand-in for the game's RandomSource: nextFloat only.
package net.minecraft.util;

public interface RandomSource {
    float m_188501_();
}
