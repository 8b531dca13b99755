// Stand-in for Minecraft 1.20.1's MinecraftServer (with Forge's tick-time patches): one level, one tick loop.
package net.minecraft.server;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;

import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Map<ResourceKey<Level>, long[]> levelTickTimes = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    /** The durations of the last 100 ticks, in ns. */
    private final long[] tickTimes = new long[100];
    private int tickCount;

    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        levelTickTimes.put(Level.OVERWORLD, new long[100]);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** getTickCount */
    public int m_129921_() {
        return tickCount;
    }

    /** getAverageTickTime: the mean of the last 100 tick durations, in ms. */
    public float m_129903_() {
        // Mean of all 100 slots, counting the zeros before 100 ticks have run; Minecraft keeps a
        // running average weighted 0.8 old, 0.2 new.
        return (float) (Arrays.stream(tickTimes).average().orElse(0) / 1_000_000.0);
    }

    /** The last 100 tick durations of one level, in ns, or null for an unknown level. */
    @Nullable
    public long[] getTickTime(ResourceKey<Level> dimension) {
        return levelTickTimes.get(dimension);
    }

    /** One server tick: the START event, every level, the END event; its duration is kept. */
    public void tickServer() {
        long start = System.nanoTime();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        levels.forEach((dimension, level) -> {
            long levelStart = System.nanoTime();
            level.tick();
            levelTickTimes.get(dimension)[tickCount % 100] = System.nanoTime() - levelStart;
        });
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        tickTimes[tickCount % 100] = System.nanoTime() - start;
    }

    public void stopServer() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(this));
    }
}
