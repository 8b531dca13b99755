// Stand-in for Minecraft 1.20.1's Level (BlockGetter, LevelReader and EntityGetter flattened in).
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    /**
     * Always false here, while Minecraft's client levels have it true.
     */
    public final boolean isClientSide = false;
    private final ResourceKey<Level> dimension;
    private final Map<Long, LevelChunk> chunks = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<TickingBlockEntity> blockEntityTickers = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    /**
     * A fixed seed repeats the same numbers each run, where Minecraft seeds a level's random
     * unpredictably.
     */
    protected final RandomSource random = RandomSource.create(20);
    protected long gameTime;

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** getGameRules */
    public GameRules m_46469_() {
        return gameRules;
    }

    /** getRandom */
    public RandomSource m_213780_() {
        return random;
    }

    /** hasChunk */
    public boolean m_7232_(int chunkX, int chunkZ) {
        return chunks.containsKey(ChunkPos.m_45589_(chunkX, chunkZ));
    }

    /** getChunk: made when first asked for. */
    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(ChunkPos.m_45589_(chunkX, chunkZ), k -> new LevelChunk(this, chunkX, chunkZ));
    }

    public Collection<LevelChunk> getChunks() {
        return chunks.values();
    }

    /** isLoaded */
    public boolean m_46749_(BlockPos pos) {
        return m_7232_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    /** getBlockState */
    public BlockState m_8055_(BlockPos pos) {
        return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).getBlockState(pos);
    }

    /** getBlockEntity */
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return m_46749_(pos) ? m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_62954_().get(pos) : null;
    }

    /**
     * Puts a block in place. A new block makes its block entity through its block entity type, which is then loaded
     * and ticked with the ticker its block gives; a replaced block entity is removed. The same block keeps its block
     * entity, which sees the new state.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // flags is ignored and the result is always true, where Minecraft uses flags to choose
        // neighbour and client updates and gives false when nothing changed.
        LevelChunk chunk = m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        BlockState old = chunk.setBlockState(pos, state);
        BlockEntity existing = chunk.m_62954_().get(pos);
        if (existing != null && old.m_60734_() == state.m_60734_()) {
            existing.setBlockState(state);
            return true;
        }
        if (existing != null) {
            chunk.m_62954_().remove(pos);
            existing.m_7651_();
        }
        BlockEntity created = state.m_60734_().newBlockEntity(pos, state);
        if (created != null) {
            addBlockEntity(chunk, created);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void addBlockEntity(LevelChunk chunk, T blockEntity) {
        blockEntity.setLevel(this);
        chunk.m_62954_().put(blockEntity.m_58899_(), blockEntity);
        blockEntity.onLoad();
        BlockEntityTicker<T> ticker = blockEntity.m_58900_().m_155944_(this, (net.minecraft.world.level.block.entity.BlockEntityType<T>) blockEntity.m_58903_());
        if (ticker != null) {
            blockEntityTickers.add(chunk.createTicker(blockEntity, ticker));
        }
    }

    public boolean removeBlock(BlockPos pos) {
        return setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
    }

    public void blockEntityChanged(BlockPos pos) {
        m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).unsaved = true;
    }

    public boolean addFreshEntity(Entity entity) {
        // Always adds, even an entity already in the list, where Minecraft's server level refuses
        // a repeated UUID.
        return entities.add(entity);
    }

    /** getEntitiesOfClass: the living entities of a class inside the box that pass the filter. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
}
