// Stand-in for Mekanism 10.4's Attribute: a trait a block type carries.
package mekanism.common.block.attribute;

import mekanism.common.block.prefab.BlockTile;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public interface Attribute {
    /** The attribute of that class on the block's type, or null. */
    @Nullable
    static <A extends Attribute> A get(Block block, Class<A> type) {
        return block instanceof BlockTile<?, ?> tile ? tile.getType().get(type) : null;
    }
}
