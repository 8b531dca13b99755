// Stand-in for Mekanism 10.4's BlockDeferredRegister: each block with its item.
package mekanism.common.registration.impl;

import java.util.function.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public class BlockDeferredRegister {
    private final DeferredRegister<Block> blocks;
    private final DeferredRegister<Item> items;

    public BlockDeferredRegister(String modid) {
        this.blocks = DeferredRegister.create(ForgeRegistries.BLOCKS, modid);
        this.items = DeferredRegister.create(ForgeRegistries.ITEMS, modid);
    }

    public <BLOCK extends Block, ITEM extends BlockItem> BlockRegistryObject<BLOCK, ITEM> register(String name,
            Supplier<? extends BLOCK> blockSupplier, Function<BLOCK, ITEM> itemCreator) {
        RegistryObject<BLOCK> block = blocks.register(name, blockSupplier);
        return new BlockRegistryObject<>(block, items.register(name, () -> itemCreator.apply(block.get())));
    }

    public void register(IEventBus bus) {
        blocks.register(bus);
        items.register(bus);
    }
}
