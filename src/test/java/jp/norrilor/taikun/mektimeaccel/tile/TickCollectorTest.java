/*
 * Checks the tick collectors. A powered collector cancels ticks of its own kind inside a cube
 * around it: block entities for mechanical, mobs for biological, crop growth for environmental. It
 * stores them as crude flux of that kind, plus a pending count of ticks short of one mB. Other
 * tests cover an unpowered or full collector, the maxPerTick cap, the player and blacklisted
 * types, and removal of the block emptying the level's TickZoneManager. Each test starts with a
 * cancel chance of 1.0 for all three kinds so counts are exact, and the default config is restored
 * afterwards.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import static jp.norrilor.taikun.mektimeaccel.TestWorld.GAME;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.LEVEL;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.config;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.defaultConfig;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.place;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.powered;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.spawn;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.spot;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.registries.MTGases;
import jp.norrilor.taikun.mektimeaccel.time.TickZoneManager;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.providers.IBlockProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J3: a running collector cancels the ticks of its kind in its cube and turns them into crude flux. */
class TickCollectorTest {

    @BeforeEach
    void everyTickIsCancelled() {
        config("[collector.environmental]\ncancelChance = 1.0\n[collector.biological]\ncancelChance = 1.0\n"
                + "[collector.mechanical]\ncancelChance = 1.0\n");
    }

    @AfterEach
    void back() {
        defaultConfig();
    }

    private static TileTickCollector collector(IBlockProvider block, BlockPos pos) {
        return powered(place(block, pos, Direction.NORTH));
    }

    /** The ticks a collector took: its crude flux in ticks, and the ticks still short of one mB. */
    private static long collected(TileTickCollector collector, TickKind kind) {
        // For example, 2 mB at 20 ticks each plus 10 pending ticks gives 50.
        return collector.getOutputTank().getStored() * kind.ticksPerMb() + collector.saveWithoutMetadata().getLong("mtaPending");
    }

    private static Entity cow(BlockPos pos) {
        return spawn(EntityType.COW.create(LEVEL), pos);
    }

    @Test
    void mechanicalStopsTheBlockEntitiesInItsCube() {
        BlockPos at = spot();
        TileTickCollector collector = collector(MTBlocks.MECHANICAL_TICK_COLLECTOR, at);
        // (3, -3, 3) is a corner of a cube of radius 3, while (4, 0, 0) is one block past its
        // face.
        FurnaceBlockEntity inside = place(Blocks.FURNACE, at.m_7918_(3, -3, 3), Direction.NORTH);
        FurnaceBlockEntity outside = place(Blocks.FURNACE, at.m_7918_(4, 0, 0), Direction.NORTH);
        tick(50);
        assertEquals(0, inside.ticks);
        assertEquals(50, outside.ticks);
        // 50 cancelled ticks at 20 per mB make 2 whole mB, with 10 ticks still pending.
        assertEquals(2, collector.getOutputTank().getStored(), "20 ticks make one mB");
        assertEquals(MTGases.CRUDE_MECHANICAL_FLUX.get(), collector.getOutputTank().getType());
        assertEquals(50, collected(collector, TickKind.MECHANICAL));
    }

    @Test
    void biologicalStopsTheMobsInItsCube() {
        BlockPos at = spot();
        TileTickCollector collector = collector(MTBlocks.BIOLOGICAL_TICK_COLLECTOR, at);
        // (-2, 0, 2) is inside the cube and (0, 0, 5) is outside. Both cows are spawned new, so
        // their counters start at 0, and the inside one must not move at all.
        Entity inside = cow(at.m_7918_(-2, 0, 2));
        Entity outside = cow(at.m_7918_(0, 0, 5));
        tick(30);
        assertEquals(0, inside.f_19797_);
        assertEquals(30, outside.f_19797_);
        assertEquals(30, collected(collector, TickKind.BIOLOGICAL));
        inside.discard();
        outside.discard();
    }

    @Test
    void environmentalStopsTheCropsInItsCube() {
        GameRules.IntegerValue speed = LEVEL.m_46469_().getRule(GameRules.f_46143_);
        // A random tick speed of 4096 lets the wheat outside the cube reach its top age 7 within
        // 20 ticks, so age 0 inside can only come from cancelling. The finally block puts back the
        // game's default of 3.
        speed.set(4096);
        try {
            BlockPos at = spot();
            TileTickCollector collector = collector(MTBlocks.ENVIRONMENTAL_TICK_COLLECTOR, at);
            tick(1);
            LEVEL.setBlock(at.m_7918_(1, 1, 1), Blocks.WHEAT.defaultBlockState(), 3);
            LEVEL.setBlock(at.m_7918_(8, 1, 1), Blocks.WHEAT.defaultBlockState(), 3);
            tick(20);
            assertEquals(0, LEVEL.m_8055_(at.m_7918_(1, 1, 1)).getValue(CropBlock.AGE));
            assertEquals(7, LEVEL.m_8055_(at.m_7918_(8, 1, 1)).getValue(CropBlock.AGE));
            assertTrue(collector.getOutputTank().getStored() > 0, "one tick makes one mB");
            assertEquals(MTGases.CRUDE_ENVIRONMENTAL_FLUX.get(), collector.getOutputTank().getType());
        } finally {
            speed.set(3);
        }
    }

    @Test
    void anUnpoweredOrFullCollectorCancelsNothing() {
        BlockPos at = spot();
        // The first collector is left unpowered. The second is powered but 50 blocks away in z, so
        // the two cubes cannot overlap, and its tank is filled with 10,000 mB of crude flux before
        // any tick.
        place(MTBlocks.MECHANICAL_TICK_COLLECTOR, at, Direction.NORTH);
        TileTickCollector full = collector(MTBlocks.MECHANICAL_TICK_COLLECTOR, at.m_7918_(0, 0, 50));
        full.getOutputTank().insert(MTGases.CRUDE_MECHANICAL_FLUX.getStack(10_000), Action.EXECUTE, AutomationType.INTERNAL);
        FurnaceBlockEntity nearUnpowered = place(Blocks.FURNACE, at.m_7918_(1, 0, 0), Direction.NORTH);
        FurnaceBlockEntity nearFull = place(Blocks.FURNACE, at.m_7918_(1, 0, 50), Direction.NORTH);
        tick(10);
        // Both furnaces tick all 10 times, since neither collector takes their ticks.
        assertEquals(10, nearUnpowered.ticks);
        assertEquals(10, nearFull.ticks);
    }

    @Test
    void maxPerTickCapsTheTicksCancelledInOneGameTick() {
        // Sets the same chance again for mechanical and adds a cap of 2 cancelled ticks per game
        // tick.
        config("[collector.mechanical]\ncancelChance = 1.0\nmaxPerTick = 2\n");
        BlockPos at = spot();
        TileTickCollector collector = collector(MTBlocks.MECHANICAL_TICK_COLLECTOR, at);
        int ticked = 0;
        FurnaceBlockEntity[] furnaces = new FurnaceBlockEntity[5];
        for (int i = 0; i < 5; i++) {
            // Five furnaces at x -2 to 2, one block up, all inside the cube.
            furnaces[i] = place(Blocks.FURNACE, at.m_7918_(i - 2, 1, 0), Direction.NORTH);
        }
        tick(10);
        for (FurnaceBlockEntity furnace : furnaces) {
            ticked += furnace.ticks;
        }
        // 5 furnaces times 10 ticks is 50, and 2 are cancelled per game tick, 20 in all, leaving
        // 30. The 20 show in collected however they split between mB and pending.
        assertEquals(30, ticked, "two of the five a tick are cancelled");
        assertEquals(20, collected(collector, TickKind.MECHANICAL));
    }

    @Test
    void thePlayerAndABlacklistedTypeAreNeverCancelledAndARemovedCollectorIsGone() {
        config("[collector.biological]\ncancelChance = 1.0\n[blacklist]\nentities = [\"minecraft:cow\"]\n");
        BlockPos at = spot();
        collector(MTBlocks.BIOLOGICAL_TICK_COLLECTOR, at);
        // The player stands one block east of the collector and the cow one block west, both
        // inside the cube.
        GAME.player.setPos(at.m_123341_() + 1, at.m_123342_(), at.m_123343_());
        Entity cow = cow(at.m_7918_(-1, 0, 0));
        // The player's counter is read first because the player was already ticking; the new cow
        // starts at 0.
        int player = GAME.player.f_19797_;
        tick(10);
        assertEquals(10, GAME.player.f_19797_ - player);
        assertEquals(10, cow.f_19797_);
        GAME.player.setPos(0, 0, 0);
        cow.discard();
        // Removing the block must take its zone out of the level's TickZoneManager, leaving it
        // empty.
        LEVEL.removeBlock(at);
        assertTrue(TickZoneManager.of(LEVEL).isEmpty());
    }
}
