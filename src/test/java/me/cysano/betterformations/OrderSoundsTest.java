/*
 * Checks which order sound each recruits network message plays. Each message is run through
 * executeServerSide with a context built for the player, and the test reads the server's sound
 * record, whose entries read "id at (x, y, z)". Between orders the tests tick so a per-player
 * cooldown can pass, and one test compares the sound registry against the sounds.json resource.
 */
package me.cysano.betterformations;

import static me.cysano.betterformations.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talhanation.recruits.network.*;

import java.io.InputStream;
import java.util.List;
import java.util.function.Consumer;

import me.cysano.betterformations.data.CommanderVoice;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class OrderSoundsTest {
    @Test
    void shieldsUpPlaysTheElderLineAtThePlayer() {
        ServerPlayer player = join();
        CommanderVoice.set(player, 1);
        player.m_146884_(new Vec3(1, 64, 2));
        new MessageShields(true).executeServerSide(from(player));
        // A context with a null connection gives no sender, and the expected list holds only the
        // first call's sound.
        new MessageShields(true).executeServerSide(new NetworkEvent.Context(null, NetworkDirection.PLAY_TO_SERVER));
        assertEquals(List.of("betterformations:recruit.order.elder.shields_up at (1.00, 64.00, 2.00)"), sounds());
    }

    @Test
    void orderFieldsPickTheLine() {
        ServerPlayer player = join();
        List<Consumer<NetworkEvent.Context>> orders = List.of(new MessageMovement(true)::executeServerSide, new MessageMovement(false)::executeServerSide,
                new MessageShields(false)::executeServerSide, new MessageRangedFire(true)::executeServerSide, new MessageRangedFire(false)::executeServerSide,
                new MessageStrategicFire(true)::executeServerSide, new MessageStrategicFire(false)::executeServerSide,
                new MessageAggroGui(0)::executeServerSide, new MessageAggroGui(1)::executeServerSide,
                new MessageAggroGui(2)::executeServerSide, new MessageAggroGui(3)::executeServerSide);
        for (Consumer<NetworkEvent.Context> order : orders) {
            order.accept(from(player));
            // Five ticks clear the cooldown, so each order records its own sound.
            tick(5);
        }
        assertEquals(List.of("hold", "move", "shields_down", "fire_at_will", "hold_fire", "strategic_fire", "cease_fire",
                "aggro_passive", "aggro_neutral", "aggro_aggressive", "aggro_raid"),
                sounds().stream().map(sound -> sound.substring("betterformations:recruit.order.".length(), sound.indexOf(' '))).toList());
    }

    @Test
    void cooldownHoldsFiveTicksAndLogoutClearsIt() {
        ServerPlayer player = join();
        new MessageDismount().executeServerSide(from(player));
        // Four ticks are still inside the five-tick cooldown, so the face command adds nothing.
        tick(4);
        new MessageFaceCommand().executeServerSide(from(player));
        assertEquals(1, sounds().size());
        // Logging out clears the cooldown, so the next order plays at once.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        new MessageFaceCommand().executeServerSide(from(player));
        assertEquals(2, sounds().size());
    }

    @Test
    void dormantOrdersPlayNothing() {
        ServerPlayer player = join();
        dormant(() -> new MessageFollowGui().executeServerSide(from(player)));
        assertTrue(sounds().isEmpty());
    }

    @Test
    void everyRegisteredSoundHasADefinition() throws Exception {
        join();
        try (InputStream in = getClass().getResourceAsStream("/assets/betterformations/sounds.json")) {
            String json = new String(in.readAllBytes());
            for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.getKeys()) {
                // This is a plain substring check, so the path need only appear in quotes
                // somewhere in the file.
                assertTrue(json.contains("\"" + ForgeRegistries.SOUND_EVENTS.getValue(id).m_11660_().path() + "\""), id::toString);
            }
        }
    }
}
