// Stand-in for Mekanism 10.4's IInventorySlotHolder: a machine's item slots, by side.
package mekanism.common.capabilities.holder.slot;

import java.util.List;

import mekanism.api.inventory.IInventorySlot;
import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

public interface IInventorySlotHolder {
    List<IInventorySlot> getInventorySlots(@Nullable Direction side);
}
