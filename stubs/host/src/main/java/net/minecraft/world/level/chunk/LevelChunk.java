// Stand-in for Minecraft 1.20.1's LevelChunk: the blocks and block entities of one 16x16 column.
package net.minecraft.world.level.chunk;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
    private final Level level;
    public final int x;
    public final int z;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public boolean unsaved;

    public LevelChunk(Level level, int x, int z) {
        this.level = level;
        this.x = x;
        this.z = z;
    }

    /** getBlockEntities */
    public Map<BlockPos, BlockEntity> m_62954_() {
        return blockEntities;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Puts the state in place and gives the one it replaced. */
    public BlockState setBlockState(BlockPos pos, BlockState state) {
        unsaved = true;
        BlockState old = state.m_60734_() == Blocks.AIR ? blocks.remove(pos) : blocks.put(pos, state);
        // Gives air where nothing was, whereas Minecraft's returns null when the state is
        // unchanged.
        return old == null ? Blocks.AIR.defaultBlockState() : old;
    }

    /** The 16-high sections (by section y) that hold any block. */
    public SortedSet<Integer> getNonEmptySections() {
        SortedSet<Integer> sections = new TreeSet<>();
        blocks.keySet().forEach(pos -> sections.add(pos.m_123342_() >> 4));
        return sections;
    }

    public <T extends BlockEntity> TickingBlockEntity createTicker(T blockEntity, BlockEntityTicker<T> ticker) {
        return new BoundTickingBlockEntity<>(blockEntity, ticker);
    }

    /** Ticks one block entity with the ticker its block gave it. */
    class BoundTickingBlockEntity<T extends BlockEntity> implements TickingBlockEntity {
        private final T blockEntity;
        private final BlockEntityTicker<T> ticker;

        BoundTickingBlockEntity(T blockEntity, BlockEntityTicker<T> ticker) {
            this.blockEntity = blockEntity;
            this.ticker = ticker;
        }

        @Override
        public void m_142224_() {
            // Only the removed flag is checked; Minecraft also skips an entity that has no level
            // or whose block no longer fits its type.
            if (!blockEntity.m_58901_()) {
                ticker.m_155252_(level, blockEntity.m_58899_(), blockEntity.m_58900_(), blockEntity);
            }
        }

        @Override
        public boolean isRemoved() {
            return blockEntity.m_58901_();
        }
    }
}
