// Stand-in for Mekanism 10.4's IInventorySlot: one item slot of a machine.
package mekanism.api.inventory;

import net.minecraft.world.item.ItemStack;

public interface IInventorySlot {
    ItemStack getStack();

    void setStack(ItemStack stack);
}
