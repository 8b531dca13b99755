/*
 * Runs one extra tick on demand for a block entity, a random-tick block or an entity. Each kind
 * has a can… check that only reports whether it could run, and a tick… method that checks again
 * and returns whether anything actually ran, so callers can count real work. Block entities and
 * entities go through TickFilters. Mekanism multiblock hosts skip the ticker and advance their
 * shared structure data instead. The entity check also reads the BIOLOGICAL livingOnly config
 * value, and the class itself holds no state.
 */
package jp.norrilor.taikun.mektimeaccel.time;

import jp.norrilor.taikun.mektimeaccel.MTConfig;
import jp.norrilor.taikun.mektimeaccel.TickKind;

import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.tile.prefab.TileEntityMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * 1インスタンス分のティックを直接実行するプリミティブ。
 *
 * <p>「有効か」の判定（{@code can…}）と「実行したか」（{@code tick…}の戻り値）を分離してある。
 */
public final class Accelerate
{
	private Accelerate() {}

	/**
	 * このBEがティック有効か（存在・フィルタ通過・ティッカー有り）。
	 * マルチブロックコントローラは構造未成立なら不可。
	 */
	public static boolean canTickBlockEntity(final ServerLevel level, final BlockPos pos)
	{
		final BlockEntity be = level.m_7702_(pos);
		if (be == null || !TickFilters.allows(be)) return false;
		// A multiblock host is judged only by whether its structure is formed, without looking for
		// a ticker, so it counts as eligible even when its block state supplies none.
		if (be instanceof final TileEntityMultiblock<?> mb) return mb.getMultiblock().isFormed();
		return ticker(level, be) != null;
	}

	/** 成立済みマルチブロックの実体。無ければnull。 */
	@Nullable
	public static MultiblockData multiblockOf(final ServerLevel level, final BlockPos pos)
	{
		return (level.m_7702_(pos) instanceof final TileEntityMultiblock<?> mb && mb.getMultiblock().isFormed())
				? mb.getMultiblock() : null;
	}

	/**
	 * このBEを1ティック進める。
	 *
	 * @return 削除済み・ティッカー未発見等で何も進めなかった場合false
	 */
	public static boolean tickBlockEntity(final ServerLevel level, final BlockPos pos)
	{
		final BlockEntity be = level.m_7702_(pos);
		// Unlike canTickBlockEntity, this also rejects a block entity that m_58901_ reports, so a
		// target that passed the check earlier in the tick can still give false here.
		if (be == null || be.m_58901_() || !TickFilters.allows(be)) return false;
		// Multiblock hosts never reach the ticker lookup below; their result comes from
		// tickMultiblock.
		if (be instanceof final TileEntityMultiblock<?> mb) return tickMultiblock(mb);
		final BlockEntityTicker<BlockEntity> t = ticker(level, be);
		if (t == null) return false;
		// The ticker gets the block entity's current state, the same state it was looked up from.
		t.m_155252_(level, pos, be.m_58900_(), be);
		return true;
	}

	/**
	 * マルチブロック本体を1ティック進め、マネージャへ変更を通知する。
	 */
	private static <T extends MultiblockData> boolean tickMultiblock(final TileEntityMultiblock<T> host)
	{
		final T data = host.getMultiblock();
		// 構造未成立または未登録のインスタンスは進めない
		if (!data.isFormed() || data.inventoryID == null) return false;
		data.tick(host.m_58904_());
		// The manager is handed the data after every tick run here, whether or not that tick
		// changed anything.
		host.getManager().handleDirtyMultiblock(data);
		return true;
	}

	@Nullable
	private static BlockEntityTicker<BlockEntity> ticker(final ServerLevel level, final BlockEntity be)
	{
		// The ticker is looked up from the current block state and type each time, so it can be
		// null when the state supplies no ticker. The unchecked cast is safe: the ticker is only ever
		// given this same block entity, whose type it was looked up for.
		return be.m_58900_().m_155944_(level, (BlockEntityType<BlockEntity>) be.m_58903_());
	}

	// =========================================================================
	// ランダムティック
	// =========================================================================

	/** ランダムティック対象ブロック（成長・腐食等）か。 */
	public static boolean canRandomTick(final ServerLevel level, final BlockPos pos)
	{
		// Only the block state is checked; no TickFilters step applies, so the configured
		// blacklists do not limit random ticks.
		return level.m_8055_(pos).m_60823_();
	}

	/** ランダムティックブロックを1回進める。
	 @return 進めた場合true */
	public static boolean randomTick(final ServerLevel level, final BlockPos pos)
	{
		final BlockState state = level.m_8055_(pos);
		// Checked again because the block at pos may have changed since canRandomTick answered.
		if (!state.m_60823_()) return false;
		state.m_222972_(level, pos, level.m_213780_());
		return true;
	}

	// =========================================================================
	// エンティティ
	// =========================================================================

	/**
	 * このエンティティを1回追加加速できるか.
	 * ドロップ・経験値オーブは常に対象外。{@link TickKind#BIOLOGICAL}の{@code livingOnly}設定時は
	 * 生物以外も対象外.
	 */
	public static boolean canTickEntity(final Entity e)
	{
		// Item drops and experience orbs are rejected before any config lookup.
		if (e instanceof ItemEntity || e instanceof ExperienceOrb)
			return false;
		// With livingOnly set for BIOLOGICAL, any non-LivingEntity such as a minecart stops here,
		// while a mob goes on to the remaining checks.
		if (!(e instanceof LivingEntity)
				&& MTConfig.ACCELERATE.get(TickKind.BIOLOGICAL).livingOnly.get()) return false;
		// The last checks run in order: the entity's own state flags, then the blacklist and
		// player exclusion in TickFilters, then Forge's canUpdate.
		return e.m_6084_() && !e.m_20159_() && TickFilters.allows(e) && e.canUpdate();
	}

	/**
	 * エンティティを1tick進める。旧位置を記録し、{@code tickCount}を進めてからtickを呼ぶ.
	 */
	public static boolean tickEntity(final Entity entity)
	{
		// The full check is repeated, so calling this without canTickEntity first is allowed.
		if (!canTickEntity(entity)) return false;
		entity.m_146867_();
		entity.f_19797_++;
		entity.m_8119_();
		return true;
	}
}
