// Stand-in for Forge 1.20.1's IForgeBlockEntity.
package net.minecraftforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public interface IForgeBlockEntity {
    /** Called when the block entity is added to its level. */
    default void onLoad() {
    }

    default void onChunkUnloaded() {
    }

    /**
     * Always a one-block box here; Forge's default depends on the block.
     */
    default AABB getRenderBoundingBox() {
        BlockPos pos = ((BlockEntity) this).m_58899_();
        return new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    /** Reads the tag the server sent with this block entity. */
    default void handleUpdateTag(CompoundTag tag) {
        ((BlockEntity) this).m_142466_(tag);
    }
}
