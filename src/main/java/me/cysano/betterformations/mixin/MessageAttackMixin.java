/*
 * After the recruits attack message has been handled on the server, asks FormationController to
 * release the units involved so they can attack. The message's own group and player UUID fields
 * are passed along unchanged.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageAttack;

import java.util.UUID;

import me.cysano.betterformations.manager.FormationController;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageAttack.class, remap = false)
public abstract class MessageAttackMixin {
    @Shadow private UUID playerUuid; @Shadow private UUID group;
    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$releaseForAttack(NetworkEvent.Context context, CallbackInfo ci) {
        ServerPlayer sender = context.getSender();
        // When the message has no sender, nothing is released; otherwise the sender's server is
        // passed so the controller can find the units.
        if (sender != null) FormationController.releaseForAttack(sender.m_20194_(), group, playerUuid);
    }
}
