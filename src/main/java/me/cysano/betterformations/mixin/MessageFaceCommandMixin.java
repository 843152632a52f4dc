/*
 * Plays the "face" order sound for the sending player after the recruits code has handled the face
 * command on the server.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageFaceCommand;

import me.cysano.betterformations.manager.RecruitOrderSounds;

import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageFaceCommand.class, remap = false)
public abstract class MessageFaceCommandMixin {
    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$orderSound(NetworkEvent.Context context, CallbackInfo ci) {
        // A null sender or an active cooldown makes play return without any sound.
        RecruitOrderSounds.play(context.getSender(), "face");
    }
}
