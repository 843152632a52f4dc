// Stand-in for the game's math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static double m_14008_(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
}
