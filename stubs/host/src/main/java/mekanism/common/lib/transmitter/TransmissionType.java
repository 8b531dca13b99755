// Stand-in for Mekanism 10.4's TransmissionType.
package mekanism.common.lib.transmitter;

public enum TransmissionType {
    ENERGY,
    GAS,
    ITEM
}
