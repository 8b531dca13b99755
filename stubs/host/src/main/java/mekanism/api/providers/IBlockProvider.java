// Stand-in for Mekanism 10.4's IBlockProvider.
package mekanism.api.providers;

import net.minecraft.world.level.block.Block;

public interface IBlockProvider extends IItemProvider {
    Block getBlock();
}
