// Stand-in for Mekanism 10.4's ItemBlockMekanism: a block item whose name may take a colour.
package mekanism.common.item.block;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class ItemBlockMekanism<BLOCK extends Block> extends BlockItem {
    public ItemBlockMekanism(BLOCK block, Properties properties) {
        super(block, properties);
    }

    /** The colour of this item's name, or null for the plain one. */
    @Nullable
    public TextColor getTextColor(ItemStack stack) {
        return null;
    }

    @Override
    public MutableComponent getName(ItemStack stack) {
        TextColor color = getTextColor(stack);
        return color == null ? super.getName(stack) : super.getName(stack).withColor(color);
    }
}
