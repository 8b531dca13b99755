// Stand-in for Minecraft 1.20.1's ServerLevel: the level the server ticks.
package net.minecraft.server.level;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** One game tick: the time, then random block ticks per chunk, then block entities, then entities. */
    public void tick() {
        gameTime++;
        int randomTickSpeed = m_46469_().m_46215_(GameRules.f_46143_);
        for (LevelChunk chunk : new ArrayList<>(getChunks())) {
            m_8714_(chunk, randomTickSpeed);
        }
        // Block entities tick before entities here, unlike Minecraft's ServerLevel, which ticks
        // entities first and block entities after them.
        blockEntityTickers.removeIf(TickingBlockEntity::isRemoved);
        for (TickingBlockEntity ticker : new ArrayList<>(blockEntityTickers)) {
            ticker.m_142224_();
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved() && !entity.m_20159_()) {
                m_8647_(entity);
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    /** tickChunk: randomTickSpeed random positions in each 16-high section that holds blocks. */
    public void m_8714_(LevelChunk chunk, int randomTickSpeed) {
        for (int section : chunk.getNonEmptySections()) {
            for (int i = 0; i < randomTickSpeed; i++) {
                BlockPos pos = new BlockPos(chunk.x * 16 + random.nextInt(16), section * 16 + random.nextInt(16),
                        chunk.z * 16 + random.nextInt(16));
                BlockState state = chunk.getBlockState(pos);
                if (state.m_60823_()) {
                    state.m_222972_(this, pos, random);
                }
            }
        }
    }

    /** tickNonPassenger */
    public void m_8647_(Entity entity) {
        // Passengers are never ticked here, unlike Minecraft, where tickNonPassenger also ticks
        // each passenger of the entity.
        entity.m_146867_();
        entity.f_19797_++;
        entity.m_8119_();
    }
}
