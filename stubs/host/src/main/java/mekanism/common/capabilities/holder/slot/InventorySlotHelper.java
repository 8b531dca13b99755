// Stand-in for Mekanism 10.4's InventorySlotHelper: collects a machine's item slots.
package mekanism.common.capabilities.holder.slot;

import java.util.*;
import java.util.function.Supplier;

import mekanism.api.inventory.IInventorySlot;
import mekanism.common.tile.component.TileComponentConfig;
import net.minecraft.core.Direction;

public class InventorySlotHelper {
    private final List<IInventorySlot> slots = new ArrayList<>();

    /**
     * facing and config are unused here. Mekanism uses them to choose which slots each side
     * exposes.
     */
    public static InventorySlotHelper forSideWithConfig(Supplier<Direction> facing, Supplier<TileComponentConfig> config) {
        return new InventorySlotHelper();
    }

    public <S extends IInventorySlot> S addSlot(S slot) {
        slots.add(slot);
        return slot;
    }

    public IInventorySlotHolder build() {
        List<IInventorySlot> all = List.copyOf(slots);
        return side -> all;
    }
}
