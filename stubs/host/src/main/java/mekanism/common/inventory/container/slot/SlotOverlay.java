// Stand-in for Mekanism 10.4's SlotOverlay: the sign drawn on a slot.
package mekanism.common.inventory.container.slot;

public enum SlotOverlay {
    MINUS,
    PLUS
}
