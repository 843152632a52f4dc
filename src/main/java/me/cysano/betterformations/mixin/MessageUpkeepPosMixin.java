/*
 * Hooks the end of the upkeep-position message's server-side handler and passes its group and
 * owner UUIDs to FormationController.releaseForUpkeep, together with a value taken from the
 * sending player.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageUpkeepPos;

import java.util.UUID;

import me.cysano.betterformations.manager.FormationController;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Upkeep-position order. Releases the group's formation once the order has been handled. */
@Mixin(value = MessageUpkeepPos.class, remap = false)
public abstract class MessageUpkeepPosMixin {

    /**
     * In this message the owner UUID is the field named player, while the live sender is held in
     * the local variable sender.
     */
    @Shadow
    private UUID player;

    @Shadow
    private UUID group;

    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$releaseFormationForUpkeep(NetworkEvent.Context ctx, CallbackInfo ci) {
        ServerPlayer sender = ctx.getSender();
        // No release happens when the context carries no sender.
        if (sender != null) {
            FormationController.releaseForUpkeep(sender.m_20194_(), group, player);
        }
    }
}
