// Stand-in for Forge's @OnlyIn; the in-process host is both sides, so nothing is stripped.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
