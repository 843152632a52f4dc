/*
 * After the strategic-fire message is handled on the server, plays "strategic_fire" when its
 * should flag is true and "cease_fire" when it is false, for the sending player.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageStrategicFire;

import me.cysano.betterformations.manager.RecruitOrderSounds;

import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageStrategicFire.class, remap = false)
public abstract class MessageStrategicFireMixin {

    /**
     * Shadowed should field; on false the player hears "cease_fire", so both directions of the
     * toggle get a sound.
     */
    @Shadow
    private boolean should;

    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$orderSound(NetworkEvent.Context ctx, CallbackInfo ci) {
        RecruitOrderSounds.play(ctx.getSender(), should ? "strategic_fire" : "cease_fire");
    }
}
