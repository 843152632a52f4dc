/*
 * Adds a call to FormationController.layout at the end of each formation method of the recruits
 * FormationUtils class, passing the matching Shape. Because each hook is injected at TAIL, the
 * recruits placement runs first and layout then receives the same player, unit list, center, scale
 * and hold flag. With remap = false, Mixin uses the target names and descriptors exactly as
 * written. Every descriptor requires the signature (ServerPlayer, List, Vec3, double, boolean)
 * returning void, so a renamed or re-typed target no longer matches its injection.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.util.FormationUtils;

import java.util.List;

import me.cysano.betterformations.manager.FormationController;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FormationUtils.class, remap = false)
public abstract class FormationUtilsMixin {
    /**
     * movementFormation is handled as Shape.MARCH, so marching moves are laid out after the
     * recruits code has placed the units.
     */
    @Inject(method = "movementFormation(Lnet/minecraft/server/level/ServerPlayer;Ljava/util/List;Lnet/minecraft/world/phys/Vec3;DZ)V", at = @At("TAIL"))
    private static void betterformations$movement(ServerPlayer player, List<AbstractRecruitEntity> units, Vec3 center, double scale, boolean hold, CallbackInfo ci) { FormationController.layout(FormationController.Shape.MARCH, player, units, center, scale, hold); }

    /**
     * lineUpFormation maps to Shape.LINE, the shape that the per-player line-rank setting is meant
     * for.
     */
    @Inject(method = "lineUpFormation(Lnet/minecraft/server/level/ServerPlayer;Ljava/util/List;Lnet/minecraft/world/phys/Vec3;DZ)V", at = @At("TAIL"))
    private static void betterformations$line(ServerPlayer player, List<AbstractRecruitEntity> units, Vec3 center, double scale, boolean hold, CallbackInfo ci) { FormationController.layout(FormationController.Shape.LINE, player, units, center, scale, hold); }

    /**
     * squareFormation maps to Shape.SQUARE; the arguments pass through unchanged.
     */
    @Inject(method = "squareFormation(Lnet/minecraft/server/level/ServerPlayer;Ljava/util/List;Lnet/minecraft/world/phys/Vec3;DZ)V", at = @At("TAIL"))
    private static void betterformations$square(ServerPlayer player, List<AbstractRecruitEntity> units, Vec3 center, double scale, boolean hold, CallbackInfo ci) { FormationController.layout(FormationController.Shape.SQUARE, player, units, center, scale, hold); }

    /**
     * triangleFormation maps to Shape.TRIANGLE.
     */
    @Inject(method = "triangleFormation(Lnet/minecraft/server/level/ServerPlayer;Ljava/util/List;Lnet/minecraft/world/phys/Vec3;DZ)V", at = @At("TAIL"))
    private static void betterformations$triangle(ServerPlayer player, List<AbstractRecruitEntity> units, Vec3 center, double scale, boolean hold, CallbackInfo ci) { FormationController.layout(FormationController.Shape.TRIANGLE, player, units, center, scale, hold); }

    /**
     * The hollow circle maps to Shape.RING, not to CIRCLE.
     */
    @Inject(method = "hollowCircleFormation(Lnet/minecraft/server/level/ServerPlayer;Ljava/util/List;Lnet/minecraft/world/phys/Vec3;DZ)V", at = @At("TAIL"))
    private static void betterformations$ring(ServerPlayer player, List<AbstractRecruitEntity> units, Vec3 center, double scale, boolean hold, CallbackInfo ci) { FormationController.layout(FormationController.Shape.RING, player, units, center, scale, hold); }

    /**
     * The filled circleFormation maps to Shape.CIRCLE.
     */
    @Inject(method = "circleFormation(Lnet/minecraft/server/level/ServerPlayer;Ljava/util/List;Lnet/minecraft/world/phys/Vec3;DZ)V", at = @At("TAIL"))
    private static void betterformations$circle(ServerPlayer player, List<AbstractRecruitEntity> units, Vec3 center, double scale, boolean hold, CallbackInfo ci) { FormationController.layout(FormationController.Shape.CIRCLE, player, units, center, scale, hold); }

    /**
     * hollowSquareFormation maps to Shape.HOLLOW_SQUARE, which is separate from the solid SQUARE.
     */
    @Inject(method = "hollowSquareFormation(Lnet/minecraft/server/level/ServerPlayer;Ljava/util/List;Lnet/minecraft/world/phys/Vec3;DZ)V", at = @At("TAIL"))
    private static void betterformations$hollowSquare(ServerPlayer player, List<AbstractRecruitEntity> units, Vec3 center, double scale, boolean hold, CallbackInfo ci) { FormationController.layout(FormationController.Shape.HOLLOW_SQUARE, player, units, center, scale, hold); }

    /**
     * vFormation maps to Shape.VEE.
     */
    @Inject(method = "vFormation(Lnet/minecraft/server/level/ServerPlayer;Ljava/util/List;Lnet/minecraft/world/phys/Vec3;DZ)V", at = @At("TAIL"))
    private static void betterformations$vee(ServerPlayer player, List<AbstractRecruitEntity> units, Vec3 center, double scale, boolean hold, CallbackInfo ci) { FormationController.layout(FormationController.Shape.VEE, player, units, center, scale, hold); }
}
