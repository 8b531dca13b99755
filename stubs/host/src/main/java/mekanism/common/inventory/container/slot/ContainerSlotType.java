// Stand-in for Mekanism 10.4's ContainerSlotType: how a slot is drawn.
package mekanism.common.inventory.container.slot;

public enum ContainerSlotType {
    NORMAL,
    INPUT,
    OUTPUT
}
