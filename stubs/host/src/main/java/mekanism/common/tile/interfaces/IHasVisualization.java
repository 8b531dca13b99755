// Stand-in for Mekanism 10.4's IHasVisualization: a machine that can show its area.
package mekanism.common.tile.interfaces;

public interface IHasVisualization {
    boolean isClientRendering();

    void toggleClientRendering();
}
