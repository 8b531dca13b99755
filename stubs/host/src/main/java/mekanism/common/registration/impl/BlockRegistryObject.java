// Stand-in for Mekanism 10.4's BlockRegistryObject: a block and its item.
package mekanism.common.registration.impl;

import mekanism.api.providers.IBlockProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class BlockRegistryObject<BLOCK extends Block, ITEM extends Item> implements IBlockProvider {
    private final RegistryObject<BLOCK> block;
    private final RegistryObject<ITEM> item;

    public BlockRegistryObject(RegistryObject<BLOCK> block, RegistryObject<ITEM> item) {
        this.block = block;
        this.item = item;
    }

    @Override
    public BLOCK getBlock() {
        return block.get();
    }

    @Override
    public ITEM asItem() {
        return item.get();
    }

    public String getInternalRegistryName() {
        return block.getId().m_135815_();
    }
}
