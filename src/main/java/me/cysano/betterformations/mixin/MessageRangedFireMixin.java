/*
 * After the ranged-fire message is handled on the server, plays "fire_at_will" when its should
 * flag is true and "hold_fire" when it is false, for the sending player.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageRangedFire;

import me.cysano.betterformations.manager.RecruitOrderSounds;

import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageRangedFire.class, remap = false)
public abstract class MessageRangedFireMixin {

    /**
     * Shadows the message's should field, which is read after the original handler, so the same
     * flag drives both the order and the sound.
     */
    @Shadow
    private boolean should;

    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$orderSound(NetworkEvent.Context ctx, CallbackInfo ci) {
        RecruitOrderSounds.play(ctx.getSender(), should ? "fire_at_will" : "hold_fire");
    }
}
