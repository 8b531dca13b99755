/*
 * Block-entity renderer that draws a line box around the area a tile reports through IAreaVisual,
 * but only while the tile says client rendering is on. The box spans the tile's area min and max
 * corners, offset against the tile's own position, in the tile's packed RGB colour.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jp.norrilor.taikun.mektimeaccel.tile.IAreaVisual;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class AreaRenderer<T extends BlockEntity & IAreaVisual> implements BlockEntityRenderer<T> {

    public AreaRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(@NotNull T tile, float partialTick, @NotNull PoseStack matrices,
                      @NotNull MultiBufferSource buffers, int light, int overlay) {
        if (!tile.isClientRendering()) return;
        BlockPos pos = tile.m_58899_();
        // Both corners are offset against the tile's position; the max corner then gets +1 on each
        // axis so that the last block row is inside the box.
        BlockPos min = tile.getAreaMin().m_121996_(pos);
        BlockPos max = tile.getAreaMax().m_121996_(pos);
        AABB aabb = new AABB(min.m_123341_(), min.m_123342_(), min.m_123343_(),
                             max.m_123341_() + 1, max.m_123342_() + 1, max.m_123343_() + 1)
                .m_82400_(0.002);
        // The colour is packed 0xRRGGBB; 0x33CC66, for example, unpacks to red 0.2, green 0.8 and
        // blue 0.4, and alpha is always 1.
        int color = tile.getAreaColor();
        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110504_());
        LevelRenderer.m_109646_(matrices, buffer, aabb,
                ((color >> 16) & 0xFF) / 255f,
                ((color >> 8) & 0xFF) / 255f,
                (color & 0xFF) / 255f, 1f);
    }

    @Override
    public boolean m_5932_(@NotNull T tile) {
        // Returns true for every tile, whatever its area.
        return true;
    }

    @Override
    public int m_142163_() {
        // A fixed 128, not tied to the area's size.
        return 128;
    }
}
