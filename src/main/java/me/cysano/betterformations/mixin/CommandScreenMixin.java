/*
 * Adds two widgets to the recruits command screen after its init method finishes: a voice toggle
 * button and the line-ranks slider, stacked near the top-right corner. The button steps the
 * client's voice copy, sends the new voice to the server and relabels itself at once, without
 * waiting for a reply. Button labels are taken from ClientCommanderVoice through the shared
 * display-name mapping.
 */
package me.cysano.betterformations.mixin;

import com.talhanation.recruits.client.gui.CommandScreen;

import me.cysano.betterformations.Betterformations;
import me.cysano.betterformations.client.ClientCommanderVoice;
import me.cysano.betterformations.client.LineRanksSlider;
import me.cysano.betterformations.data.CommanderVoice;
import me.cysano.betterformations.network.BetterNetworking;
import me.cysano.betterformations.registry.ModSounds;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CommandScreen.class)
public abstract class CommandScreenMixin extends Screen {
    protected CommandScreenMixin(Component title) { super(title); }

    @Inject(method = "init", at = @At("TAIL"))
    private void betterformations$addVoiceButton(CallbackInfo ci) {
        // When the mod is inactive, the screen keeps only its own widgets.
        if (!Betterformations.active()) return;
        // Both widgets are 112 wide and placed 116 left of f_96543_. The 20-high button sits at y
        // 4 and the slider at y 28, leaving a 4-pixel gap between them.
        m_142416_(Button.m_253074_(betterformations$label(), b -> {
            // Wraps around, so with two voices a current value of 1 becomes 0.
            int next = (ClientCommanderVoice.get() + 1) % ModSounds.VOICE_COUNT;
            ClientCommanderVoice.set(next); BetterNetworking.setVoice(next); b.m_93666_(betterformations$label());
        }).m_252987_(f_96543_ - 116, 4, 112, 20).m_253136_());

        m_142416_(new LineRanksSlider(f_96543_ - 116, 28, 112));
    }

    private Component betterformations$label() { return Component.m_237113_("Voice: " + CommanderVoice.displayName(ClientCommanderVoice.get())); }
}
