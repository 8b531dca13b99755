/*
 * Wraps the ticker call made for each bound ticking block entity in a loaded chunk. Skipping a
 * tick needs three things, in order: the level is a ServerLevel, TickFilters allows the block
 * entity, and the level's TickZoneManager agrees, through tryCancel, to take a MECHANICAL tick at
 * that position. In every other case the original ticker runs with unchanged arguments.
 */
package jp.norrilor.taikun.mektimeaccel.mixin;

import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.time.TickFilters;
import jp.norrilor.taikun.mektimeaccel.time.TickZoneManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Lets the zones collect block entity ticks; this mod's own machines and blacklisted types are
 * never collected.
 */
@Mixin(targets = "net.minecraft.world.level.chunk.LevelChunk$BoundTickingBlockEntity")
public abstract class BoundTickingBlockEntityMixin
{
	/**
	 * The redirect swaps out only this one ticker invocation. The rest of the target method runs
	 * as before.
	 */
	@Redirect(method = "m_142224_", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/level/block/entity/BlockEntityTicker;m_155252_(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/block/entity/BlockEntity;)V"))
	private void mektimeaccel$tick(final BlockEntityTicker<BlockEntity> ticker, final Level level, final BlockPos pos,
			final BlockState state, final BlockEntity blockEntity)
	{
		// The conditions short-circuit from left to right. A client level or a filtered-out block
		// entity therefore never reaches tryCancel, and the zones are never asked about it.
		if (level instanceof final ServerLevel serverLevel && TickFilters.allows(blockEntity)
				&& TickZoneManager.of(serverLevel).tryCancel(TickKind.MECHANICAL, pos, serverLevel.m_46467_()))
			return;
		// Reached when any condition is false, including tryCancel returning false. The block
		// entity then ticks exactly as it would without the mixin.
		ticker.m_155252_(level, pos, state, blockEntity);
	}
}
