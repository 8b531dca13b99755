/*
 * Checks the area accelerator three ways. The first test covers how its offset and size settings
 * become the box from getAreaMin to getAreaMax, clamped by the basic tier. The second covers which
 * entities biological flux speeds up: mobs inside the box, but not mobs outside it, items, the
 * player or blacklisted types. The third covers how mechanical flux counts a formed multiblock as
 * one target beside an ordinary block entity. The entity test puts back the default config, the
 * player's position and its spawned entities in a finally block, since the level is shared.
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

import java.util.UUID;

import jp.norrilor.taikun.mektimeaccel.AcceleratorTier;
import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.registries.MTGases;
import jp.norrilor.taikun.mektimeaccel.registries.MTItems;

import mekanism.api.chemical.gas.Gas;
import mekanism.common.Mekanism;
import mekanism.common.content.tank.TankMultiblockData;
import mekanism.common.tier.ChemicalTankTier;
import mekanism.common.tile.multiblock.TileEntityDynamicTank;
import mekanism.common.util.ChemicalUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;

import org.junit.jupiter.api.Test;

/** J6: the area accelerator acts on a box set by offset and size, within its tier's limits. */
class AreaTimeAcceleratorTest {

    /**
     * Powers a basic area accelerator facing north and puts a full creative-tier chemical tank of
     * the given flux into inventory slot 0, which is where the flux for the whole test comes from.
     */
    static TileAreaTimeAccelerator accelerator(BlockPos pos, Gas flux) {
        TileAreaTimeAccelerator accelerator = powered(place(MTBlocks.AREA_TIME_ACCELERATORS.get(AcceleratorTier.BASIC), pos, Direction.NORTH));
        accelerator.getInventorySlots(null).get(0).setStack(ChemicalUtil.getFullChemicalTank(ChemicalTankTier.CREATIVE, flux));
        return accelerator;
    }

    @Test
    void theBoxFollowsOffsetAndSizeWithinTheLimits() {
        BlockPos at = spot();
        TileAreaTimeAccelerator accelerator = place(MTBlocks.AREA_TIME_ACCELERATORS.get(AcceleratorTier.BASIC), at, Direction.NORTH);
        // With no settings changed, the box reaches two blocks from the machine on each axis.
        assertEquals(at.m_7918_(-2, -2, -2), accelerator.getAreaMin(), "the basic tier's radius is 2");
        assertEquals(at.m_7918_(2, 2, 2), accelerator.getAreaMax());
        // The values pair with keys by index: sizes 3, 99 and 0 for X, Y and Z, then offsets 100,
        // -100 and 1. The constants run X, Y, Z in order, so SETTING_SIZE_X + 1 is Y and + 2 is Z.
        int[] values = {3, 99, 0, 100, -100, 1};
        int[] keys = {TileAreaTimeAccelerator.SETTING_SIZE_X, TileAreaTimeAccelerator.SETTING_SIZE_X + 1, TileAreaTimeAccelerator.SETTING_SIZE_X + 2,
                TileAreaTimeAccelerator.SETTING_OFFSET_X, TileAreaTimeAccelerator.SETTING_OFFSET_X + 1, TileAreaTimeAccelerator.SETTING_OFFSET_X + 2};
        for (int i = 0; i < keys.length; i++) {
            accelerator.handleSetting(keys[i], values[i]);
        }
        // 99 is clamped to the largest size 5 and 0 to the smallest size 1, while 100 and -100
        // become offsets 8 and -8. A size s spans s / 2 blocks on each side of its offset, so X
        // runs from 8 - 1 to 8 + 1, Y from -8 - 2 to -8 + 2, and Z is the single layer 1.
        assertEquals(at.m_7918_(8 - 1, -8 - 2, 1), accelerator.getAreaMin(), "size 3, 5 and 1; offset 8, -8 and 1");
        assertEquals(at.m_7918_(8 + 1, -8 + 2, 1), accelerator.getAreaMax());
    }

    @Test
    void biologicalFluxSpeedsUpTheMobsInTheBoxOnly() {
        BlockPos at = spot();
        accelerator(at, MTGases.BIOLOGICAL_FLUX.get());
        // The cow at (1, 0, 1) and the item at (-1, 0, 0) are inside the default box of radius 2,
        // while the cow at (10, 0, 0) is outside it.
        Entity cow = spawn(EntityType.COW.create(LEVEL), at.m_7918_(1, 0, 1));
        Entity away = spawn(EntityType.COW.create(LEVEL), at.m_7918_(10, 0, 0));
        Entity item = spawn(new ItemEntity(LEVEL, 0, 0, 0, new ItemStack(MTItems.TPS_METER.get())), at.m_7918_(-1, 0, 0));
        Entity player = GAME.player;
        player.setPos(at.m_123341_(), at.m_123342_() + 1, at.m_123343_() - 0.5);
        Entity[] entities = {cow, away, item, player};
        // Each counter is read before ticking, so only what the ten game ticks add is compared.
        int[] before = new int[4];
        for (int i = 0; i < 4; i++) {
            before[i] = entities[i].f_19797_;
        }
        tick(10);
        // Only the cow in the box gets one extra tick per game tick, 20 in all; the others get
        // just their own 10.
        int[] expected = {20, 10, 10, 10};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], entities[i].f_19797_ - before[i], entities[i].m_6095_() + " " + i);
        }
        config("[blacklist]\nentities = [\"minecraft:cow\"]\n");
        try {
            int start = cow.f_19797_;
            tick(10);
            assertEquals(10, cow.f_19797_ - start, "a blacklisted type is not sped up");
        } finally {
            defaultConfig();
            cow.discard();
            away.discard();
            item.discard();
            player.setPos(0, 0, 0);
        }
    }

    @Test
    void mechanicalTargetsOfOneMultiblockCountOnce() {
        BlockPos at = spot();
        TileAreaTimeAccelerator accelerator = accelerator(at, MTGases.MECHANICAL_FLUX.get());
        TankMultiblockData structure = new TankMultiblockData();
        structure.setFormedForce(true);
        structure.inventoryID = UUID.randomUUID();
        for (int x = -2; x <= -1; x++) {
            TileEntityDynamicTank tank = place(Mekanism.DYNAMIC_TANK, at.m_7918_(x, 0, 0), Direction.NORTH);
            tank.setMultiblock(structure);
        }
        FurnaceBlockEntity furnace = place(Blocks.FURNACE, at.m_7918_(1, 1, 1), Direction.NORTH);
        tick(10);
        // Two targets: the tank structure counts once although two of its blocks lie in the box,
        // and the furnace counts too. Each gets 10 ticks of its own plus 10 extra.
        assertEquals(2, accelerator.getDisplayTargets());
        assertEquals(20, structure.ticks, "one extra pass for the whole structure");
        assertEquals(20, furnace.ticks);
    }
}
