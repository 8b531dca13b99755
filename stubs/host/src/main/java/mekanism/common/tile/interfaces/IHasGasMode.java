// Stand-in for Mekanism 10.4's IHasGasMode: a machine whose tanks can dump their gas.
package mekanism.common.tile.interfaces;

public interface IHasGasMode {
    void nextMode(int tank);
}
