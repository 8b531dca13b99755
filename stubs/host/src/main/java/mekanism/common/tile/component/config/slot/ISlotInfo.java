// Stand-in for Mekanism 10.4's ISlotInfo: whether a side's slots or tanks take in or give out.
package mekanism.common.tile.component.config.slot;

public interface ISlotInfo {
    boolean canInput();

    boolean canOutput();
}
