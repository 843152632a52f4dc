/*
 * Checks the two stored player preferences, commander voice and line ranks, across the server
 * copy, the client copy and the chat or action-bar text sent to the player. Changes come from the
 * mod's channel, its betterformations command and the login event. Each case is asserted on both
 * sides to show the value was synced.
 */
package me.cysano.betterformations;

import static me.cysano.betterformations.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import me.cysano.betterformations.client.ClientCommanderVoice;
import me.cysano.betterformations.client.ClientFormationPreferences;
import me.cysano.betterformations.data.CommanderVoice;
import me.cysano.betterformations.data.FormationPreferences;
import me.cysano.betterformations.network.BetterNetworking;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class PreferencesTest {
    @Test
    void loadingRegistersEverySoundAndTheChannel() {
        ServerPlayer player = join();
        // Counts only the sound ids in this mod's namespace.
        assertEquals(59, ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(id -> id.namespace().equals(Betterformations.MODID)).count());
        // Going through the channel updates both the server copy for the player and the client
        // copy.
        BetterNetworking.setVoice(1);
        assertEquals(1, CommanderVoice.get(player));
        assertEquals(1, ClientCommanderVoice.get());
    }

    @Test
    void voiceCommandCyclesThenChooses() throws Exception {
        ServerPlayer player = join();
        run(player, "betterformations voice cycle");
        assertEquals(1, CommanderVoice.get(player));
        assertEquals(1, ClientCommanderVoice.get());
        run(player, "betterformations voice captain");
        // Reads the value straight from the persisted compound, which shows where the server keeps
        // it.
        assertEquals(0, player.getPersistentData().m_128469_("PlayerPersisted").m_128451_("BetterFormationsCommanderVoice"));
        assertEquals(0, ClientCommanderVoice.get());
        // Each voice command answers once on the action bar, in the order the commands were run.
        assertEquals("[[action bar] Commander voice: War Elder, [action bar] Commander voice: War Captain]", player.sent.toString());
    }

    @Test
    void lineRanksCommandStoresSyncsAndAnswers() throws Exception {
        ServerPlayer player = join();
        // The command returns the rank count it stored.
        assertEquals(4, run(player, "betterformations lineRanks 4"));
        assertEquals(4, FormationPreferences.getLineRanks(player));
        assertEquals(4, ClientFormationPreferences.getLineRanks());
        assertEquals("[chat] Your line formations now use 4 rank(s).", player.sent.get(0));
    }

    @Test
    void lineRanksOutsideBoundsAreRefused() throws Exception {
        ServerPlayer player = join();
        run(player, "betterformations lineRanks 5");
        assertThrows(CommandSyntaxException.class, () -> run(player, "betterformations lineRanks 0"));
        assertThrows(CommandSyntaxException.class, () -> run(player, "betterformations lineRanks 21"));
        assertEquals(5, FormationPreferences.getLineRanks(player));
        assertEquals(5, ClientFormationPreferences.getLineRanks());
        // The refused commands send nothing, so only the reply to 5 is recorded.
        assertEquals(1, player.sent.size());
    }

    @Test
    void loginPushesStoredValuesToTheClient() {
        // The player is built without join, so it has not logged in until the event below.
        ServerPlayer player = new ServerPlayer(SERVER);
        CommanderVoice.set(player, 1);
        FormationPreferences.setLineRanks(player, 7);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, ClientCommanderVoice.get());
        assertEquals(7, ClientFormationPreferences.getLineRanks());
    }
}
