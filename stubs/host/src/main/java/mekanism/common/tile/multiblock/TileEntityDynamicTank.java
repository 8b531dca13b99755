// Stand-in for Mekanism 10.4's TileEntityDynamicTank: one block of a dynamic tank structure.
package mekanism.common.tile.multiblock;

import mekanism.common.Mekanism;
import mekanism.common.content.tank.TankMultiblockData;
import mekanism.common.lib.multiblock.MultiblockManager;
import mekanism.common.tile.prefab.TileEntityMultiblock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityDynamicTank extends TileEntityMultiblock<TankMultiblockData> {
    public TileEntityDynamicTank(BlockPos pos, BlockState state) {
        super(Mekanism.DYNAMIC_TANK, pos, state);
    }

    @Override
    public TankMultiblockData createMultiblock() {
        // The structure data is made without this block, unlike Mekanism, which passes the tile to
        // TankMultiblockData.
        return new TankMultiblockData();
    }

    @Override
    public MultiblockManager<TankMultiblockData> getManager() {
        return Mekanism.tankManager;
    }
}
