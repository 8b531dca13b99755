// Stand-in for Mekanism 10.4's DataType: what a side of a machine does.
package mekanism.common.tile.component.config;

public enum DataType {
    NONE,
    INPUT,
    OUTPUT,
    ENERGY
}
