// Stand-in for Minecraft 1.20.1's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    private final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public String getDescriptionId() {
        return Util.m_137492_("item", ForgeRegistries.ITEMS.getKey(this));
    }

    public MutableComponent getName(ItemStack stack) {
        // Ignores the stack, where Minecraft builds the name from the stack-aware description id.
        return Component.m_237115_(getDescriptionId());
    }

    public static class Properties {
        private int maxStackSize = 64;

        /** stacksTo */
        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }
    }
}
