// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the host has.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of());
    public static final Block STONE = new Block(Properties.of());
    public static final Block WHEAT = new CropBlock(Properties.of());
    public static final Block FURNACE = new FurnaceBlock(Properties.of());

    private Blocks() {
    }
}
