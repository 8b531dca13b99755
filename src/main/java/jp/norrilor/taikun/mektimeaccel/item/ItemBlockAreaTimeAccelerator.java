package jp.norrilor.taikun.mektimeaccel.item;

import jp.norrilor.taikun.mektimeaccel.AcceleratorTier;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.item.block.machine.ItemBlockMachine;

import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/** Item form of an area time accelerator; its name is coloured by the accelerator's tier. */
public class ItemBlockAreaTimeAccelerator extends ItemBlockMachine {

    private final AcceleratorTier tier;

    public ItemBlockAreaTimeAccelerator(BlockTile<?, ?> block, AcceleratorTier tier) {
        // The tier is kept here because the block alone carries no tier for the item to read.
        super(block);
        this.tier = tier;
    }

    @Override
    public TextColor getTextColor(@NotNull ItemStack stack) {
        // Colour comes only from the tier given at construction, never from the stack's contents.
        return tier.getTextColor();
    }
}
