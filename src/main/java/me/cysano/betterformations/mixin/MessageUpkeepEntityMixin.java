/*
 * Hooks the end of the upkeep-entity message's server-side handler and passes the message's group
 * and owner UUIDs to FormationController.releaseForUpkeep, together with a value taken from the
 * sending player.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageUpkeepEntity;

import java.util.UUID;

import me.cysano.betterformations.manager.FormationController;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Upkeep-entity order. Releases the group's formation once the order has been handled. */
@Mixin(value = MessageUpkeepEntity.class, remap = false)
public abstract class MessageUpkeepEntityMixin {

    /**
     * Owner UUID of the order, read from the message itself rather than from the sender.
     */
    @Shadow
    private UUID player_uuid;

    @Shadow
    private UUID group;

    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$releaseFormationForUpkeep(NetworkEvent.Context ctx, CallbackInfo ci) {
        ServerPlayer player = ctx.getSender();
        // Skipped when the context has no sending player, because the first argument comes from
        // that player.
        if (player != null) {
            FormationController.releaseForUpkeep(player.m_20194_(), group, player_uuid);
        }
    }
}
