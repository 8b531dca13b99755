// Stand-in for Mekanism 10.4's TileEntityTypeRegistryObject: a block entity type with its tickers.
package mekanism.common.registration.impl;

import mekanism.common.registration.WrappedRegistryObject;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.registries.RegistryObject;

public class TileEntityTypeRegistryObject<BE extends BlockEntity> extends WrappedRegistryObject<BlockEntityType<BE>> {
    private final BlockEntityTicker<BE> serverTicker;
    private final BlockEntityTicker<BE> clientTicker;

    public TileEntityTypeRegistryObject(RegistryObject<BlockEntityType<BE>> registryObject, BlockEntityTicker<BE> serverTicker,
            BlockEntityTicker<BE> clientTicker) {
        super(registryObject);
        this.serverTicker = serverTicker;
        this.clientTicker = clientTicker;
    }

    public BlockEntityTicker<BE> getTicker(boolean client) {
        return client ? clientTicker : serverTicker;
    }
}
