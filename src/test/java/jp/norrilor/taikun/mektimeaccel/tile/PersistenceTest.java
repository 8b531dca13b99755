/*
 * Saves and reloads each machine to show that nothing is lost. For the time accelerator that means
 * multiplier, dump mode, flux and spent tanks, energy and flux debt. For the area accelerator it
 * means the box, through both the saved tag and the update tag a client reads. For the collectors
 * it means the pending ticks and the spare collector's fraction. Every test goes through reloaded,
 * the shared round trip.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import static jp.norrilor.taikun.mektimeaccel.TestWorld.place;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.powered;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.spot;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.norrilor.taikun.mektimeaccel.AcceleratorTier;
import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.registries.MTGases;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** J10: each machine saves its own state with its tanks and energy, and a new one loads it back. */
class PersistenceTest {

    @SuppressWarnings("unchecked")
    private static <T extends TileEntityMekanism> T reloaded(T machine) {
        // Saves the machine, builds a fresh block entity of the same type at the same position and
        // state, and loads the tag into it. The copy must then save exactly the same tag, so any
        // field that is written but not read back fails here.
        CompoundTag saved = machine.saveWithoutMetadata();
        T copy = (T) machine.m_58903_().create(machine.m_58899_(), machine.m_58900_());
        copy.m_142466_(saved);
        assertEquals(saved.toString(), copy.saveWithoutMetadata().toString());
        return copy;
    }

    @Test
    void theTimeAcceleratorKeepsItsMultiplierModeDebtsTanksAndEnergy() {
        TileTimeAccelerator accelerator = powered(place(MTBlocks.TIME_ACCELERATOR, spot(), Direction.EAST));
        place(Blocks.FURNACE, accelerator.getTargetPos(), Direction.NORTH);
        // 100 mB of mechanical flux goes straight into the flux tank, and nextMode(0) is called
        // before ticking; the copy must show the same dumping value afterwards.
        accelerator.getFluxTank().insert(MTGases.MECHANICAL_FLUX.getStack(100), Action.EXECUTE, AutomationType.EXTERNAL);
        accelerator.handleSetting(TileAcceleratorBase.SETTING_MULTIPLIER, 3);
        accelerator.nextMode(0);
        tick(8);
        TileTimeAccelerator copy = reloaded(accelerator);
        assertEquals(3, copy.getMultiplier());
        assertEquals(accelerator.dumping, copy.dumping);
        // Of the 100 mB, 3 were burnt during the eight ticks and sit as 3 mB in the spent tank, so
        // 97 + 3 = 100. The flux debt kept under mtaFluxDebt must survive as well.
        assertEquals(97, copy.getFluxTank().getStored());
        assertEquals(3, copy.getSpentTank().getStored());
        assertEquals(accelerator.getEnergyContainer().getEnergy(), copy.getEnergyContainer().getEnergy());
        assertTrue(copy.saveWithoutMetadata().m_128459_("mtaFluxDebt") > 0.1);
    }

    @Test
    void theAreaAcceleratorKeepsItsBoxAndSendsItInItsUpdateTag() {
        TileAreaTimeAccelerator accelerator = place(MTBlocks.AREA_TIME_ACCELERATORS.get(AcceleratorTier.BASIC), spot(), Direction.NORTH);
        // Offset index 1 is Y and size index 2 is Z, matching getOffset(1) and getSize(2) below.
        accelerator.handleSetting(TileAreaTimeAccelerator.SETTING_OFFSET_X + 1, -3);
        accelerator.handleSetting(TileAreaTimeAccelerator.SETTING_SIZE_X + 2, 2);
        assertEquals(accelerator.getAreaMin(), reloaded(accelerator).getAreaMin());
        // The client copy never loads the saved tag and gets its box only from the reduced update
        // tag, through handleUpdateTag.
        TileAreaTimeAccelerator client = (TileAreaTimeAccelerator) accelerator.m_58903_().create(accelerator.m_58899_(), accelerator.m_58900_());
        client.handleUpdateTag(accelerator.getReducedUpdateTag());
        assertEquals(-3, client.getOffset(1));
        assertEquals(2, client.getSize(2));
    }

    @Test
    void theCollectorsKeepTheirPendingTicksAndFraction() {
        TileTickCollector collector = place(MTBlocks.MECHANICAL_TICK_COLLECTOR, spot(), Direction.NORTH);
        // A tag holding only mtaPending = 37 sets the pending count directly, without any ticking.
        CompoundTag pending = new CompoundTag();
        pending.m_128356_("mtaPending", 37);
        collector.m_142466_(pending);
        assertEquals(37, reloaded(collector).saveWithoutMetadata().getLong("mtaPending"));
        TileSpareTickCollector spare = powered(place(MTBlocks.SPARE_TICK_COLLECTOR, spot(), Direction.NORTH));
        // One tick of the powered spare collector leaves a fraction above zero, and that fraction
        // must survive the round trip.
        tick(1);
        assertTrue(reloaded(spare).saveWithoutMetadata().m_128459_("mtaFraction") > 0);
    }
}
