/*
 * Holds the one game the tests share and the helpers they use to act in it: picking a spot,
 * placing blocks, spawning entities, powering machines, ticking, and swapping the common config.
 * GAME and LEVEL are static and shared by every test class that uses them. Each call to spot
 * clears the machines placed before, so a test begins without another test's machines acting on
 * its area.
 */
package jp.norrilor.taikun.mektimeaccel;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import jp.norrilor.taikun.mektimeaccel.tile.TileMTMachine;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.math.FloatingLong;
import mekanism.api.providers.IBlockProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.Launcher;

/** The game the tests share, loaded once as Forge loads the mod, and the ways a test acts in it. */
public final class TestWorld {

    public static final Launcher GAME = Launcher.load();
    public static final ServerLevel LEVEL = GAME.server.overworld();
    /**
     * Counts the spots handed out so far. Each spot lies 200 blocks further along x.
     */
    private static int spots;

    private TestWorld() {
    }

    /** A place far from every other test's; the machines placed before are removed, so none of them acts on. */
    public static BlockPos spot() {
        // Both the chunk list and each chunk's block entity map are copied first. Removing blocks
        // therefore never changes a collection while it is being iterated.
        for (LevelChunk chunk : List.copyOf(LEVEL.getChunks())) {
            for (BlockEntity blockEntity : List.copyOf(chunk.m_62954_().values())) {
                if (blockEntity instanceof TileMTMachine) {
                    LEVEL.removeBlock(blockEntity.m_58899_());
                }
            }
        }
        // Pre-increment means the first spot is x = 200 and the second x = 400. No spot is ever at
        // the origin.
        return new BlockPos(200 * ++spots, 64, 0);
    }

    public static BlockState state(Block block, Direction facing) {
        BlockState state = block.defaultBlockState();
        // Facing is set only when the block has HORIZONTAL_FACING. Any other block gets its
        // default state and the direction is ignored.
        return state.hasProperty(BlockStateProperties.HORIZONTAL_FACING) ? state.setValue(BlockStateProperties.HORIZONTAL_FACING, facing) : state;
    }

    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> T place(Block block, BlockPos pos, Direction facing) {
        // Flag 3 both notifies neighbours and sends the change to clients.
        LEVEL.setBlock(pos, state(block, facing), 3);
        // Unchecked cast to whatever type the caller expects. A wrong type fails only where the
        // result is used.
        return (T) LEVEL.m_7702_(pos);
    }

    public static <T extends BlockEntity> T place(IBlockProvider block, BlockPos pos, Direction facing) {
        return place(block.getBlock(), pos, facing);
    }

    public static <T extends Entity> T spawn(T entity, BlockPos pos) {
        // Centres the entity on the block in x and z and stands it at the block's y.
        entity.setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        LEVEL.addFreshEntity(entity);
        return entity;
    }

    /** Energy as a cable gives it. */
    public static <T extends TileMTMachine> T power(T machine, long joules) {
        machine.getEnergyContainer().insert(FloatingLong.create(joules), Action.EXECUTE, AutomationType.EXTERNAL);
        return machine;
    }

    public static <T extends TileMTMachine> T powered(T machine) {
        // One million joules, meant as enough for any test's running time.
        return power(machine, 1_000_000);
    }

    public static void tick(int times) {
        for (int i = 0; i < times; i++) {
            GAME.tick();
        }
    }

    /** Loads the common config from a file with these lines; {@link #defaultConfig()} goes back. */
    public static void config(String toml) {
        try {
            // Uses a test-config directory beside the real config directory. The real file stays
            // untouched, so defaultConfig can restore it.
            Path dir = Files.createDirectories(GAME.gameDir.resolve("test-config"));
            Files.writeString(dir.resolve("mektimeaccel-common.toml"), toml);
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, dir);
        } catch (IOException e) {
            // Rethrown unchecked so tests can call config without declaring IOException.
            throw new UncheckedIOException(e);
        }
    }

    public static void defaultConfig() {
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, GAME.gameDir.resolve("config"));
    }
}
