// Stand-in host for the game and Forge: loads a mod, starts a server with one player, and runs the commands typed on standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Main {
    private Main() {}

    /** Forge's part: the mod list, the @Mod class constructed, registration fired; then a server with its commands. */
    public static MinecraftServer start(Class<?> modClass) throws ReflectiveOperationException {
        ModList.get().loaded.addAll(List.of(modClass.getAnnotation(Mod.class).value(), "recruits"));
        modClass.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        MinecraftServer server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        return server;
    }

    public static ServerPlayer login(MinecraftServer server) {
        ServerPlayer player = new ServerPlayer(server);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The argument names the mod's @Mod class. */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(Class.forName(args[0]));
        ServerPlayer player = login(server);
        List<String> sounds = server.m_129783_().sounds;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            server.m_129892_().m_230957_(new CommandSourceStack(player), line.strip());
            server.m_5705_(() -> true);
            player.sent.forEach(System.out::println);
            sounds.forEach(sound -> System.out.println("[sound] " + sound));
            player.sent.clear();
            sounds.clear();
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
    }
}
