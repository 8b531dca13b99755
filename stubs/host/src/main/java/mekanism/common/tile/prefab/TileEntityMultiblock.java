// Stand-in for Mekanism 10.4's TileEntityMultiblock: one block of a structure whose data its blocks share.
package mekanism.common.tile.prefab;

import mekanism.api.providers.IBlockProvider;
import mekanism.common.lib.multiblock.*;
import mekanism.common.tile.base.TileEntityMekanism;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TileEntityMultiblock<T extends MultiblockData> extends TileEntityMekanism {
    private T multiblock;

    public TileEntityMultiblock(IBlockProvider blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
        multiblock = createMultiblock();
    }

    public abstract T createMultiblock();

    public abstract MultiblockManager<T> getManager();

    public T getMultiblock() {
        return multiblock;
    }

    /** Joins this block to a structure, as forming one does. */
    public void setMultiblock(T multiblock) {
        this.multiblock = multiblock;
    }

    /** A formed structure ticks once per game tick, through whichever of its blocks ticks first. */
    @Override
    protected void onUpdateServer() {
        super.onUpdateServer();
        if (multiblock.isFormed() && multiblock.lastTick != f_58857_.m_46467_()) {
            multiblock.lastTick = f_58857_.m_46467_();
            multiblock.tick(f_58857_);
        }
    }
}
