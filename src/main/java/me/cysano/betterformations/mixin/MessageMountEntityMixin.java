/*
 * Plays the "mount" order sound for the sending player through RecruitOrderSounds once the mount
 * message's server-side handler has finished.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageMountEntity;

import me.cysano.betterformations.manager.RecruitOrderSounds;

import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageMountEntity.class, remap = false)
public abstract class MessageMountEntityMixin {

    /**
     * With remap = false on the mixin, executeServerSide is matched by this plain name, and TAIL
     * runs the call after the handler's own work.
     */
    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$orderSound(NetworkEvent.Context ctx, CallbackInfo ci) {
        RecruitOrderSounds.play(ctx.getSender(), "mount");
    }
}
