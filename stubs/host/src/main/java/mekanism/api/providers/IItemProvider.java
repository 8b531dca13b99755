// Stand-in for Mekanism 10.4's IItemProvider.
package mekanism.api.providers;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public interface IItemProvider extends ItemLike {
    default ItemStack getItemStack() {
        return new ItemStack(asItem());
    }
}
