// Stand-in for Minecraft 1.20.1's TickingBlockEntity: one entry of the level's block entity tick list.
package net.minecraft.world.level.block.entity;

public interface TickingBlockEntity {
    /** tick */
    void m_142224_();

    boolean isRemoved();
}
