// Stand-in for the recruits mod's FormationUtils: its own part done plainly, each recruit holding at the center.
package com.talhanation.recruits.util;

import java.util.List;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public final class FormationUtils {
    private FormationUtils() {}

    /**
     * Every formation here only sets each recruit's hold position to the center and ignores
     * player, scale and hold, while the mod's versions spread recruits into the named shapes.
     */
    public static void movementFormation(ServerPlayer player, List<AbstractRecruitEntity> recruits, Vec3 center, double scale, boolean hold) { holdAt(recruits, center); }
    public static void lineUpFormation(ServerPlayer player, List<AbstractRecruitEntity> recruits, Vec3 center, double scale, boolean hold) { holdAt(recruits, center); }
    public static void squareFormation(ServerPlayer player, List<AbstractRecruitEntity> recruits, Vec3 center, double scale, boolean hold) { holdAt(recruits, center); }
    public static void triangleFormation(ServerPlayer player, List<AbstractRecruitEntity> recruits, Vec3 center, double scale, boolean hold) { holdAt(recruits, center); }
    public static void hollowCircleFormation(ServerPlayer player, List<AbstractRecruitEntity> recruits, Vec3 center, double scale, boolean hold) { holdAt(recruits, center); }
    public static void circleFormation(ServerPlayer player, List<AbstractRecruitEntity> recruits, Vec3 center, double scale, boolean hold) { holdAt(recruits, center); }
    public static void hollowSquareFormation(ServerPlayer player, List<AbstractRecruitEntity> recruits, Vec3 center, double scale, boolean hold) { holdAt(recruits, center); }
    public static void vFormation(ServerPlayer player, List<AbstractRecruitEntity> recruits, Vec3 center, double scale, boolean hold) { holdAt(recruits, center); }

    private static void holdAt(List<AbstractRecruitEntity> recruits, Vec3 center) { recruits.forEach(recruit -> recruit.setHoldPos(center)); }
}
