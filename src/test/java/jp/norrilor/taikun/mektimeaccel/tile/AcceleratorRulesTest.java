/*
 * Pins down how the single time accelerator behaves. The tests cover which status it shows for
 * each reason to stop, how fractional flux use is carried over between ticks, and how the spent
 * tank's gas mode cycles and dumps. Each accelerator is built with its own energy and flux on a
 * fresh spot, with a furnace at its target position.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import static jp.norrilor.taikun.mektimeaccel.TestWorld.config;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.defaultConfig;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.place;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.power;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.spot;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;

import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.registries.MTGases;
import jp.norrilor.taikun.mektimeaccel.tile.TileAcceleratorBase.Status;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.common.tile.TileEntityChemicalTank.GasMode;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The rules the accelerators rest on: why they stop, what they carry over, how they dump. */
class AcceleratorRulesTest {

    /** A time accelerator with a furnace behind it, its energy and its tank of mechanical flux. */
    private static TileTimeAccelerator accelerator(long energy, long flux) {
        // Faces EAST, and the furnace goes at the target position the accelerator reports.
        TileTimeAccelerator accelerator = power(place(MTBlocks.TIME_ACCELERATOR, spot(), Direction.EAST), energy);
        place(Blocks.FURNACE, accelerator.getTargetPos(), Direction.NORTH);
        accelerator.getFluxTank().insert(MTGases.MECHANICAL_FLUX.getStack(flux), Action.EXECUTE, AutomationType.EXTERNAL);
        return accelerator;
    }

    private static Status afterATick(TileTimeAccelerator accelerator) {
        // One tick of the whole game, after which the status from that tick is read.
        tick(1);
        return accelerator.getStatus();
    }

    @Test
    void eachReasonToStopIsShown() {
        assertEquals(Status.NO_FLUX, afterATick(accelerator(10_000, 0)));
        TileTimeAccelerator wrong = accelerator(10_000, 0);
        wrong.getFluxTank().setStack(MTGases.BIOLOGICAL_FLUX.getStack(100));
        assertEquals(Status.WRONG_FLUX, afterATick(wrong));
        assertEquals(Status.NO_ENERGY, afterATick(accelerator(0, 100)));
        // With the default x2 multiplier a tick costs 50 J base plus 40 J for its one extra tick,
        // 90 J in all. 80 J covers the base use but not the extra tick.
        assertEquals(Status.NO_ENERGY, afterATick(accelerator(80, 100)), "the base use is paid, an extra tick is not");
        TileTimeAccelerator single = accelerator(10_000, 100);
        single.handleSetting(TileAcceleratorBase.SETTING_MULTIPLIER, 1);
        // A multiplier of 1 means no extra ticks, so nothing runs and the status is IDLE.
        assertEquals(Status.IDLE, afterATick(single));
        TileTimeAccelerator full = accelerator(10_000, 100);
        full.getSpentTank().insert(MTGases.SPENT_FLUX.getStack(10_000), Action.EXECUTE, AutomationType.INTERNAL);
        assertEquals(Status.SPENT_FULL, afterATick(full));
        // A spare time ratio of 0 leaves no budget for extra ticks.
        config("[accelerator]\nspareTimeRatio = 0.0\n");
        try {
            assertEquals(Status.NO_BUDGET, afterATick(accelerator(10_000, 100)));
        } finally {
            // Restored in finally so a failed assertion cannot leave the zero ratio in place for
            // later tests.
            defaultConfig();
        }
        assertEquals(Status.RUNNING, afterATick(accelerator(10_000, 100)));
    }

    @Test
    void fluxLeavesInWholeMbAndTheRestIsCarriedOver() {
        TileTimeAccelerator accelerator = accelerator(100_000, 100);
        tick(4);
        // At 0.2 mB for each extra tick, four ticks owe 0.8 mB. That is less than a whole mB, so
        // nothing has left the tank yet.
        assertEquals(100, accelerator.getFluxTank().getStored(), "0.2 mB an extra mechanical tick, 0.8 owed");
        assertEquals(0, accelerator.getSpentTank().getStored());
        tick(1);
        // The fifth tick brings the debt to 1.0 mB. One mB then leaves the flux tank and lands in
        // the spent tank.
        assertEquals(99, accelerator.getFluxTank().getStored());
        assertEquals(1, accelerator.getSpentTank().getStored());
        // 5 × (50 + 40) = 450 J, so 99,550 J remain.
        assertEquals(100_000 - 5 * (50 + 40), accelerator.getEnergyContainer().getEnergy().doubleValue(), "base use and 40 J an extra tick");
    }

    @Test
    void theGasModeCyclesAndDumpsTheSpentTank() {
        // No energy and no flux, so the accelerator itself does nothing. Any change comes from the
        // gas mode alone.
        TileTimeAccelerator accelerator = accelerator(0, 0);
        accelerator.getSpentTank().insert(MTGases.SPENT_FLUX.getStack(9_000), Action.EXECUTE, AutomationType.INTERNAL);
        tick(1);
        assertEquals(9_000, accelerator.getSpentTank().getStored(), "idle keeps it");
        accelerator.nextMode(1);
        // nextMode(1) leaves the mode as it is.
        assertEquals(GasMode.IDLE, accelerator.dumping, "only the spent tank has a mode");
        accelerator.nextMode(0);
        assertEquals(GasMode.DUMPING_EXCESS, accelerator.dumping);
        tick(1);
        assertEquals(8_975, accelerator.getSpentTank().getStored(), "25 mB a tick");
        tick(40);
        // 9,000 minus 500 at 25 mB a tick takes 20 ticks, so 8,500 is reached within the 40 ticks
        // and dumping stops there.
        assertEquals(8_500, accelerator.getSpentTank().getStored(), "the excess over the kept share is dumped");
        accelerator.nextMode(0);
        assertEquals(GasMode.DUMPING, accelerator.dumping);
        tick(2);
        // DUMPING does not stop at the kept share: 2 ticks × 25 mB takes it from 8,500 to 8,450.
        assertEquals(8_450, accelerator.getSpentTank().getStored());
        accelerator.nextMode(0);
        // The cycle is IDLE, then DUMPING_EXCESS, then DUMPING, then back to IDLE.
        assertEquals(GasMode.IDLE, accelerator.dumping);
    }
}
