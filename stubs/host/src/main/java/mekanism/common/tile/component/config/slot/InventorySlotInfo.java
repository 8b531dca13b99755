// Stand-in for Mekanism 10.4's InventorySlotInfo.
package mekanism.common.tile.component.config.slot;

import java.util.List;

import mekanism.api.inventory.IInventorySlot;

public record InventorySlotInfo(boolean canInput, boolean canOutput, List<IInventorySlot> slots) implements ISlotInfo {
    public InventorySlotInfo(boolean canInput, boolean canOutput, IInventorySlot... slots) {
        this(canInput, canOutput, List.of(slots));
    }
}
