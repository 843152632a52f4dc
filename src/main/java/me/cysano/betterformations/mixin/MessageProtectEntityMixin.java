/*
 * Plays the "protect" order sound for the sending player through RecruitOrderSounds once the
 * protect message's server-side handler has finished.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageProtectEntity;

import me.cysano.betterformations.manager.RecruitOrderSounds;

import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageProtectEntity.class, remap = false)
public abstract class MessageProtectEntityMixin {

    /**
     * Injected at TAIL so the sound is played after the protect order has been handled, not before
     * it.
     */
    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$orderSound(NetworkEvent.Context ctx, CallbackInfo ci) {
        RecruitOrderSounds.play(ctx.getSender(), "protect");
    }
}
