/*
 * Checks the single-target time accelerator, which burns flux from its tank into spent flux to
 * give the position at getTargetPos extra ticks. Mechanical flux multiplies a furnace's ticks by
 * the multiplier setting. For a formed multiblock it gives the whole structure one pass per extra
 * tick and puts it on the tank manager's dirty list. Environmental flux speeds up the wheat there,
 * and biological flux is refused, leaving the status NO_FLUX.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import static jp.norrilor.taikun.mektimeaccel.TestWorld.LEVEL;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.place;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.powered;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.spot;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.registries.MTGases;

import mekanism.api.chemical.gas.Gas;
import mekanism.common.Mekanism;
import mekanism.common.content.tank.TankMultiblockData;
import mekanism.common.tier.ChemicalTankTier;
import mekanism.common.tile.multiblock.TileEntityDynamicTank;
import mekanism.common.util.ChemicalUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;

import org.junit.jupiter.api.Test;

/** J5: refined flux in the flux slot speeds up the block behind the accelerator. */
class TimeAcceleratorTest {

    /** A powered accelerator facing east, its target west of it, loaded from a creative tank of the flux. */
    static TileTimeAccelerator accelerator(BlockPos pos, Gas flux) {
        TileTimeAccelerator accelerator = powered(place(MTBlocks.TIME_ACCELERATOR, pos, Direction.EAST));
        accelerator.getInventorySlots(null).get(0).setStack(ChemicalUtil.getFullChemicalTank(ChemicalTankTier.CREATIVE, flux));
        return accelerator;
    }

    @Test
    void mechanicalFluxGivesTheBlockEntityBehindItExtraTicks() {
        TileTimeAccelerator accelerator = accelerator(spot(), MTGases.MECHANICAL_FLUX.get());
        // With multiplier 4 the furnace gets its own tick plus 3 more each game tick, so 10 game
        // ticks make 40.
        accelerator.handleSetting(TileAcceleratorBase.SETTING_MULTIPLIER, 4);
        FurnaceBlockEntity furnace = place(Blocks.FURNACE, accelerator.getTargetPos(), Direction.NORTH);
        tick(10);
        assertEquals(40, furnace.ticks, "1 tick of its own and 3 extra ones a game tick");
        assertEquals(TileAcceleratorBase.Status.RUNNING, accelerator.getStatus());
        assertTrue(accelerator.getActive());
        assertTrue(accelerator.getSpentTank().getStored() > 0, "burnt flux comes out as spent flux");
    }

    @Test
    void aFormedMultiblockBehindItTicksOncePerPass() {
        TileTimeAccelerator accelerator = accelerator(spot(), MTGases.MECHANICAL_FLUX.get());
        accelerator.handleSetting(TileAcceleratorBase.SETTING_MULTIPLIER, 3);
        // Both tank blocks, the target and the block one step further west, share this one formed
        // structure with an inventory ID.
        TankMultiblockData structure = new TankMultiblockData();
        structure.setFormedForce(true);
        structure.inventoryID = UUID.randomUUID();
        for (BlockPos pos : new BlockPos[] {accelerator.getTargetPos(), accelerator.getTargetPos().m_7918_(-1, 0, 0)}) {
            TileEntityDynamicTank tank = place(Mekanism.DYNAMIC_TANK, pos, Direction.NORTH);
            tank.setMultiblock(structure);
        }
        tick(10);
        // Multiplier 3 gives the structure 2 extra passes per game tick, not one per tank block,
        // so 10 game ticks make 10 + 20 = 30.
        assertEquals(30, structure.ticks, "its own tick and 2 extra passes a game tick");
        assertTrue(Mekanism.tankManager.getDirtyMultiblocks().contains(structure));
    }

    @Test
    void environmentalFluxMakesTheWheatBehindItGrow() {
        GameRules.IntegerValue speed = LEVEL.m_46469_().getRule(GameRules.f_46143_);
        // With random tick speed 1024 and the accelerator's extra ticks, the target wheat must go
        // from age 0 to its top age 7 within 7 ticks. The control wheat 100 blocks away must stay
        // below 7. The finally block restores the default of 3.
        speed.set(1024);
        try {
            TileTimeAccelerator accelerator = accelerator(spot(), MTGases.ENVIRONMENTAL_FLUX.get());
            LEVEL.setBlock(accelerator.getTargetPos(), Blocks.WHEAT.defaultBlockState(), 3);
            BlockPos control = accelerator.getTargetPos().m_7918_(0, 0, 100);
            LEVEL.setBlock(control, Blocks.WHEAT.defaultBlockState(), 3);
            tick(7);
            assertEquals(7, LEVEL.m_8055_(accelerator.getTargetPos()).getValue(CropBlock.AGE));
            assertTrue(LEVEL.m_8055_(control).getValue(CropBlock.AGE) < 7);
        } finally {
            speed.set(3);
        }
    }

    @Test
    void biologicalFluxIsRefused() {
        // The slot holds biological flux, which the time accelerator does not take in: after 2
        // ticks its flux tank is still empty.
        TileTimeAccelerator accelerator = accelerator(spot(), MTGases.BIOLOGICAL_FLUX.get());
        place(Blocks.FURNACE, accelerator.getTargetPos(), Direction.NORTH);
        tick(2);
        assertTrue(accelerator.getFluxTank().isEmpty());
        assertEquals(TileAcceleratorBase.Status.NO_FLUX, accelerator.getStatus());
    }
}
