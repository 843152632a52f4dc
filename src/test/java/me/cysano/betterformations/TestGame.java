/*
 * Gives the tests their handles on the shared server. join logs in a new player, run sends a
 * command line through the server's command dispatcher as that player, and tick advances whole
 * server ticks. sounds exposes the level's sound record, and from wraps a player's connection as a
 * client-to-server packet context.
 */
package me.cysano.betterformations;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/** The host's part, done once per test run as once per game: the mod loaded and a server started. */
final class TestGame {
    static final MinecraftServer SERVER;

    static {
        try {
            SERVER = Main.start(Betterformations.class);
        } catch (ReflectiveOperationException e) {
            // A failed start becomes an initializer error, so every test that uses TestGame fails
            // instead of running without a server.
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestGame() {}

    /** A new player, the local client's, logs in; the sound record starts empty. */
    static ServerPlayer join() {
        sounds().clear();
        return Main.login(SERVER);
    }

    static int run(ServerPlayer player, String command) throws CommandSyntaxException {
        return SERVER.m_129892_().m_82094_().execute(command, new CommandSourceStack(player));
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) SERVER.m_5705_(() -> true);
    }

    static List<String> sounds() { return SERVER.m_129783_().sounds; }

    static NetworkEvent.Context from(ServerPlayer player) { return new NetworkEvent.Context(player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_SERVER); }

    static void dormant(Runnable work) {
        ModList.get().loaded.add("nativesandromans");
        try {
            work.run();
        } finally {
            ModList.get().loaded.remove("nativesandromans");
        }
    }
}
