/*
 * Plays the "clear_targets" order sound for the sending player once the recruits code has finished
 * handling the clear-targets message on the server.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageClearTargetGui;

import me.cysano.betterformations.manager.RecruitOrderSounds;

import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageClearTargetGui.class, remap = false)
public abstract class MessageClearTargetGuiMixin {
    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$orderSound(NetworkEvent.Context context, CallbackInfo ci) {
        // A null sender or an active cooldown makes play return without any sound.
        RecruitOrderSounds.play(context.getSender(), "clear_targets");
    }
}
