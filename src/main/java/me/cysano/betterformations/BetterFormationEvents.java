/*
 * Hooks the mod into Forge server events. At the end of each tick it drives the formation
 * controller. At login it pushes the player's stored voice and line-rank count to their client. At
 * logout and server stop it drops cached runtime state. Command registration adds the
 * betterformations command tree. The tick and login handlers return early while the mod is
 * inactive, but logout and stop cleanup always run. A voice or rank change made by command is
 * written to the player and also sent to the client, so both sides hold the same value.
 */
package me.cysano.betterformations;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import me.cysano.betterformations.data.CommanderVoice;
import me.cysano.betterformations.data.FormationPreferences;
import me.cysano.betterformations.manager.FormationController;
import me.cysano.betterformations.manager.RecruitOrderSounds;
import me.cysano.betterformations.network.BetterNetworking;
import me.cysano.betterformations.registry.ModSounds;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class BetterFormationEvents {
    @SubscribeEvent
    public void serverTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so the controller runs once per tick after the world has
        // updated; without the phase check it would run in both phases.
        if (event.phase == TickEvent.Phase.END && Betterformations.active()) FormationController.tick(event.getServer());
    }

    @SubscribeEvent
    public void login(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern match binds only server-side players; any other entity returns before
        // anything is sent.
        if (!Betterformations.active() || !(event.getEntity() instanceof ServerPlayer player)) return;
        BetterNetworking.sendVoice(player, CommanderVoice.get(player));
        BetterNetworking.sendLineRanks(player, FormationPreferences.getLineRanks(player));
    }

    @SubscribeEvent
    public void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Drops this player's sound-cooldown entry by UUID so the static map does not keep players
        // who have left.
        RecruitOrderSounds.clearPlayer(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public void stopping(ServerStoppingEvent event) { FormationController.clearRuntimeState(); RecruitOrderSounds.clearRuntimeState(); }

    @SubscribeEvent
    public void commands(RegisterCommandsEvent event) {
        // Builds "betterformations voice cycle|captain|elder" and "betterformations lineRanks
        // <ranks>"; the integer argument rejects anything outside 1 to 20 before the executor
        // runs.
        event.getDispatcher().register(Commands.m_82127_("betterformations")
                .then(Commands.m_82127_("voice")
                        // -1 means "advance to the next voice"
                        .then(Commands.m_82127_("cycle").executes(ctx -> setVoice(ctx.getSource().m_81375_(), -1)))
                        .then(Commands.m_82127_("captain").executes(ctx -> setVoice(ctx.getSource().m_81375_(), ModSounds.VOICE_CAPTAIN)))
                        .then(Commands.m_82127_("elder").executes(ctx -> setVoice(ctx.getSource().m_81375_(), ModSounds.VOICE_ELDER))))
                .then(Commands.m_82127_("lineRanks").then(Commands.m_82129_("ranks", IntegerArgumentType.integer(1, 20))
                        .executes(ctx -> {
                            int ranks = IntegerArgumentType.getInteger(ctx, "ranks");
                            ServerPlayer player = ctx.getSource().m_81375_();
                            FormationPreferences.setLineRanks(player, ranks);
                            BetterNetworking.sendLineRanks(player, ranks);
                            // The rank count is also the command's result value, so a lineRanks of
                            // 4 returns 4.
                            ctx.getSource().m_288197_(() -> Component.m_237113_("Your line formations now use " + ranks + " rank(s)."), false);
                            return ranks;
                        })))
        );
    }

    /**
     * A negative request advances from the stored voice through CommanderVoice.cycle, which
     * already saves it; the set call that follows writes the same value again. A named voice is
     * stored as given, then sent to the client and announced by display name, and the method
     * returns 1.
     */
    private static int setVoice(ServerPlayer player, int requested) {
        int voice = requested < 0 ? CommanderVoice.cycle(player) : requested;
        CommanderVoice.set(player, voice); BetterNetworking.sendVoice(player, voice);
        player.m_5661_(Component.m_237113_("Commander voice: " + CommanderVoice.displayName(voice)), true);
        return 1;
    }
}
