// Stand-in for Mekanism 10.4's TileEntityConfigurableMachine: a machine with side config and an ejector.
package mekanism.common.tile.prefab;

import mekanism.api.providers.IBlockProvider;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.tile.component.*;
import mekanism.common.tile.interfaces.ISideConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TileEntityConfigurableMachine extends TileEntityMekanism implements ISideConfiguration {
    public TileComponentConfig configComponent;
    public TileComponentEjector ejectorComponent;

    public TileEntityConfigurableMachine(IBlockProvider blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
    }

    @Override
    public TileComponentConfig getConfig() {
        return configComponent;
    }
}
