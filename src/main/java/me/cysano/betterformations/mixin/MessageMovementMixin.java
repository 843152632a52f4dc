/*
 * After the movement message's server-side handler runs, plays an order sound for the sender,
 * choosing "hold" or "move" from the message's hold flag.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageMovement;

import me.cysano.betterformations.manager.RecruitOrderSounds;

import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageMovement.class, remap = false)
public abstract class MessageMovementMixin {

    @Shadow
    private boolean hold;

    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$orderSound(NetworkEvent.Context ctx, CallbackInfo ci) {
        RecruitOrderSounds.play(ctx.getSender(), hold ? "hold" : "move");
    }
}
