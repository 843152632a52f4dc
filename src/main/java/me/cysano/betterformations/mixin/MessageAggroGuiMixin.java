/*
 * After the recruits aggro message has been handled on the server, plays the order sound that
 * matches the chosen aggro state for the sending player.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.network.MessageAggroGui;

import me.cysano.betterformations.manager.RecruitOrderSounds;

import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MessageAggroGui.class, remap = false)
public abstract class MessageAggroGuiMixin {
    /**
     * Reads the message's own state field, which holds the aggro mode the player picked.
     */
    @Shadow private int state;

    @Inject(method = "executeServerSide", at = @At("TAIL"))
    private void betterformations$orderSound(NetworkEvent.Context context, CallbackInfo ci) {
        // States 0, 1 and 3 have their own sounds; any other value, including 2, falls to
        // "aggro_aggressive".
        String name = switch (state) {
            case 0 -> "aggro_passive";
            case 1 -> "aggro_neutral";
            case 3 -> "aggro_raid";
            default -> "aggro_aggressive";
        };

        RecruitOrderSounds.play(context.getSender(), name);
    }
}
