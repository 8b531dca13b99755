/*
 * Indexes a level's zones by chunk column, so a lookup for one block scans only the zones
 * overlapping that column. register adds a zone to every chunk its x/z bounds touch and counts it
 * once, and unregister removes it from the same chunks. isCollected reports whether some zone
 * would collect, without rolling the chance or notifying the owner. tryCancel rolls each matching
 * zone's chance in list order and notifies the first one that succeeds.
 */
package jp.norrilor.taikun.mektimeaccel.time;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.LongConsumer;

import jp.norrilor.taikun.mektimeaccel.TickKind;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

/**
 * レベルごとの{@link TickZone}管理. ゾーンは重なるチャンクごとに索引される.
 */
public final class TickZoneManager
{
	/**
	 * The key is the packed chunk long from ChunkPos.m_45589_; a list is removed once it becomes
	 * empty.
	 */
	private final Long2ObjectMap<List<TickZone>> byChunk = new Long2ObjectOpenHashMap<>();
	/**
	 * Counts zones, not chunk entries, so lookups can return at once when the level has none.
	 */
	private int zoneCount;

	public static TickZoneManager of(final ServerLevel lv)
	{
		return ((TickZoneHolder) lv).mektimeaccel$getZones();
	}

	/** 登録ゾーンが1つもないか. */
	public boolean isEmpty()
	{
		return zoneCount == 0;
	}

	public void register(final TickZone zone)
	{
		// Registering the same zone twice adds it twice to each list and counts it twice.
		forEachChunk(zone, c -> byChunk.computeIfAbsent(c, k -> new ArrayList<>(2)).add(zone));
		zoneCount++;
	}

	public void unregister(final TickZone zone)
	{
		final boolean[] removed = {false};
		forEachChunk(zone, c -> {
			final List<TickZone> list = byChunk.get(c);
			if (list != null && list.remove(zone))
			{
				removed[0] = true;
				if (list.isEmpty()) byChunk.remove(c);
			}
		});
		// Decremented once per zone however many chunks it spanned, and only if it was actually
		// found.
		if (removed[0]) zoneCount--;
	}

	private static void forEachChunk(
			final TickZone zone, final LongConsumer action)
	{
		// >> 4 floors toward negative infinity, so x=-1 is in chunk -1, x=15 in chunk 0 and x=16
		// in chunk 1; the y range plays no part.
		for (int cx = zone.minX >> 4; cx <= zone.maxX >> 4; cx++)
			for (int cz = zone.minZ >> 4; cz <= zone.maxZ >> 4; cz++)
				action.accept(ChunkPos.m_45589_(cx, cz));
	}

	/**
	 * 指定種別・座標のtickが収集対象か。収集・キャンセルはしない。メーター等の観測用.
	 */
	public boolean isCollected(final TickKind kind, final int x, final int y, final int z, final long time)
	{
		if (zoneCount == 0) return false;
		final List<TickZone> zones = byChunk.get(ChunkPos.m_45589_(x >> 4, z >> 4));
		if (zones == null) return false;
		for (final TickZone zone : zones)
			if (zone.matches(kind) && zone.contains(x, y, z)
					&& zone.owner.canCollect(time))
				return true;
		return false;
	}

	/**
	 * 指定種別・座標のtickを含むゾーンがあれば、その確率で収集して所有者に通知する.
	 *
	 * @return 収集した場合true（呼び出し側は本来のtickを取り消す）
	 */
	public boolean tryCancel(final TickKind kind, final int x, final int y, final int z, final long time)
	{
		if (zoneCount == 0) return false;
		final List<TickZone> zones = byChunk.get(ChunkPos.m_45589_(x >> 4, z >> 4));
		if (zones == null) return false;
		// The loop returns at the first zone whose roll succeeds; a failed roll passes to the next
		// zone, so overlapping zones registered earlier get the first roll.
		for (int i = 0, size = zones.size(); i < size; i++)
		{
			final TickZone zone = zones.get(i);
			if (zone.matches(kind) && zone.contains(x, y, z)
					&& zone.owner.canCollect(time)
					&& ThreadLocalRandom.current().nextDouble() < zone.chance)
			{
				zone.owner.onCollect(time);
				return true;
			}
		}
		return false;
	}

	public boolean tryCancel(final TickKind kind, final BlockPos pos, final long time)
	{
		return tryCancel(kind, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), time);
	}
}
