// Stand-in for Mekanism 10.4's BasicInventorySlot: one item slot of a machine.
package mekanism.common.inventory.slot;

import mekanism.api.IContentsListener;
import mekanism.api.inventory.IInventorySlot;
import mekanism.common.inventory.container.slot.*;
import net.minecraft.world.item.ItemStack;

public class BasicInventorySlot implements IInventorySlot {
    private final IContentsListener listener;
    public final int x;
    public final int y;
    private ItemStack current = ItemStack.EMPTY;
    private ContainerSlotType slotType = ContainerSlotType.NORMAL;
    private SlotOverlay slotOverlay;

    protected BasicInventorySlot(IContentsListener listener, int x, int y) {
        this.listener = listener;
        this.x = x;
        this.y = y;
    }

    @Override
    public ItemStack getStack() {
        return current;
    }

    @Override
    public void setStack(ItemStack stack) {
        // Keeps the given stack itself, unchecked. Mekanism's slot stores a copy and throws for an
        // item it doesn't accept.
        current = stack;
        // Only calls onUpdateServer here. Mekanism's tick also runs the machine's components and
        // its redstone handling.
        listener.onContentsChanged();
    }

    public void setSlotType(ContainerSlotType slotType) {
        this.slotType = slotType;
    }

    public void setSlotOverlay(SlotOverlay slotOverlay) {
        this.slotOverlay = slotOverlay;
    }
}
