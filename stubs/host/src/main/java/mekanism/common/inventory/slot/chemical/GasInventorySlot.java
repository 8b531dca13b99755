// Stand-in for Mekanism 10.4's GasInventorySlot (ChemicalInventorySlot flattened in): moves gas between a tank and a tank item.
package mekanism.common.inventory.slot.chemical;

import mekanism.api.*;
import mekanism.api.chemical.gas.*;
import mekanism.common.inventory.slot.BasicInventorySlot;
import mekanism.common.item.block.ItemBlockChemicalTank;
import net.minecraft.world.item.ItemStack;

public class GasInventorySlot extends BasicInventorySlot {
    private final IGasTank tank;

    private GasInventorySlot(IGasTank tank, IContentsListener listener, int x, int y) {
        super(listener, x, y);
        this.tank = tank;
    }

    /**
     * This builds the same slot as drain, while Mekanism's fill and drain slots accept different
     * items.
     */
    public static GasInventorySlot fill(IGasTank tank, IContentsListener listener, int x, int y) {
        return new GasInventorySlot(tank, listener, x, y);
    }

    public static GasInventorySlot drain(IGasTank tank, IContentsListener listener, int x, int y) {
        return new GasInventorySlot(tank, listener, x, y);
    }

    /** Empties the chemical tank item in the slot into the tank, as far as the tank takes it. */
    public void fillTank() {
        ItemStack stack = getStack();
        if (stack.m_41720_() instanceof ItemBlockChemicalTank item) {
            GasStack held = item.getGas(stack);
            GasStack left = tank.insert(held, Action.EXECUTE, AutomationType.INTERNAL);
            item.setGas(stack, left.isEmpty() ? GasStack.EMPTY : new GasStack(held.getType(), left.getAmount()));
        }
    }

    /** Fills the chemical tank item in the slot from the tank, as far as the item has room. */
    public void drainTank() {
        ItemStack stack = getStack();
        if (stack.m_41720_() instanceof ItemBlockChemicalTank item && !tank.isEmpty()) {
            GasStack held = item.getGas(stack);
            if (held.isEmpty() || held.getType() == tank.getType()) {
                long moved = tank.shrinkStack(item.getCapacity() - held.getAmount(), Action.EXECUTE);
                item.setGas(stack, new GasStack(tank.getType(), held.getAmount() + moved));
            }
        }
    }
}
