/*
 * Plays the "follow" order sound for the sending player through RecruitOrderSounds once the follow
 * message's server-side handler has finished.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageFollowGui;

import me.cysano.betterformations.manager.RecruitOrderSounds;

import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageFollowGui.class, remap = false)
public abstract class MessageFollowGuiMixin {

    /**
     * TAIL puts the call before the handler's final return, so the sound comes after the order has
     * been applied.
     */
    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$orderSound(NetworkEvent.Context ctx, CallbackInfo ci) {
        RecruitOrderSounds.play(ctx.getSender(), "follow");
    }
}
