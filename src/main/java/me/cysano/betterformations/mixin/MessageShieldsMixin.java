/*
 * After the shields message is handled on the server, plays "shields_up" when its should flag is
 * true and "shields_down" otherwise, for the sending player.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageShields;

import me.cysano.betterformations.manager.RecruitOrderSounds;

import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageShields.class, remap = false)
public abstract class MessageShieldsMixin {

    /**
     * Shadowed should field of the message; reading it here keeps the sound in step with the order
     * the handler just applied.
     */
    @Shadow
    private boolean should;

    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$orderSound(NetworkEvent.Context ctx, CallbackInfo ci) {
        RecruitOrderSounds.play(ctx.getSender(), should ? "shields_up" : "shields_down");
    }
}
