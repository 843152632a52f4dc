// Stand-in for the game's MinecraftServer: one level, the commands, and the tick that fires Forge's tick events.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Commands commands = new Commands();
    private final ServerLevel overworld = new ServerLevel();

    public Commands m_129892_() { return commands; }
    public ServerLevel m_129783_() { return overworld; }

    public void m_5705_(BooleanSupplier hasTime) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.m_8793_(hasTime);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
