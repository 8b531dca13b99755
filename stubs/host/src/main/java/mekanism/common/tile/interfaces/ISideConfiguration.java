// Stand-in for Mekanism 10.4's ISideConfiguration: a machine with configurable sides.
package mekanism.common.tile.interfaces;

import mekanism.common.tile.component.TileComponentConfig;

public interface ISideConfiguration {
    TileComponentConfig getConfig();
}
