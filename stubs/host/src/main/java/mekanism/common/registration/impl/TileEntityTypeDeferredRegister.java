// Stand-in for Mekanism 10.4's TileEntityTypeDeferredRegister: one block entity type per machine block.
package mekanism.common.registration.impl;

import java.util.Set;

import mekanism.common.tile.base.TileEntityMekanism;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public class TileEntityTypeDeferredRegister {
    private final DeferredRegister<BlockEntityType<?>> register;

    public TileEntityTypeDeferredRegister(String modid) {
        this.register = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, modid);
    }

    /** The type takes the block's name and is valid for that block only. */
    public <BE extends TileEntityMekanism> TileEntityTypeRegistryObject<BE> register(BlockRegistryObject<?, ?> block,
            BlockEntityType.BlockEntitySupplier<? extends BE> factory, BlockEntityTicker<BE> serverTicker,
            BlockEntityTicker<BE> clientTicker) {
        return new TileEntityTypeRegistryObject<>(register.register(block.getInternalRegistryName(),
                () -> new BlockEntityType<BE>(factory, Set.of(block.getBlock()))), serverTicker, clientTicker);
    }

    public void register(IEventBus bus) {
        register.register(bus);
    }
}
