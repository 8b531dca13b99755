// Stand-in for Mekanism 10.4's ItemBlockMachine (ItemBlockTooltip flattened in): a machine's item.
package mekanism.common.item.block.machine;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.item.block.ItemBlockMekanism;

public class ItemBlockMachine extends ItemBlockMekanism<BlockTile<?, ?>> {
    public ItemBlockMachine(BlockTile<?, ?> block) {
        super(block, new Properties().m_41487_(1));
    }
}
