/*
 * Speeds up the single block next to its back face and accepts every tick kind except biological.
 * findBlockTargets adds that position only when it is loaded. For the mechanical kind, the block
 * entity there must be one that can be ticked; for the other kinds, the block must be one that can
 * be random-ticked. onUpdateServer requests a rescan every 10 game ticks.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import java.util.List;

import jp.norrilor.taikun.mektimeaccel.MTConfig;
import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.time.Accelerate;

import mekanism.api.providers.IBlockProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 隣接する 1 ブロックの進行を加速する加速装置。
 */
public class TileTimeAccelerator extends TileAcceleratorBase {

    public TileTimeAccelerator(IBlockProvider blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
    }

    @Override
    protected boolean acceptsKind(TickKind kind) {
        // 生物学用は非対応
        return kind != TickKind.BIOLOGICAL;
    }

    @Override
    public int getMaxMultiplier() {
        return MTConfig.SINGLE_MAX_MULTIPLIER.get();
    }

    /** 向きと反対側 (背面) の隣接位置。 */
    public BlockPos getTargetPos() {
        return f_58858_.m_121945_(getDirection().m_122424_());
    }

    @Override
    protected void findBlockTargets(ServerLevel level, TickKind kind, List<BlockPos> out) {
        BlockPos target = getTargetPos();
        if (!level.m_46749_(target)) {
            return;
        }
        // Mechanical acceleration ticks block entities, while the environmental kind relies on
        // random ticks.
        boolean valid = kind == TickKind.MECHANICAL
              ? Accelerate.canTickBlockEntity(level, target)
              : Accelerate.canRandomTick(level, target);
        if (valid) {
            out.add(target);
        }
    }

    @Override
    protected void onUpdateServer() {
        // The request is made before super.onUpdateServer, so it is already set when the base
        // update runs in the same tick.
        if (f_58857_.m_46467_() % 10 == 0) {
            // 10 tick ごとに対象を再スキャン
            requestRescan();
        }
        super.onUpdateServer();
    }
}
