/*
 * Describes a box of blocks for one TickKind, together with an owner that decides each tick
 * whether the zone may collect and is told when it does. The bounds and chance are package fields
 * that TickZoneManager reads directly. The bounds are read both at register and at unregister, so
 * they must not change between those two calls.
 */
package jp.norrilor.taikun.mektimeaccel.time;

import jp.norrilor.taikun.mektimeaccel.TickKind;

import net.minecraft.core.BlockPos;

/**
 * 収集対象となる直方体の領域.
 * <p>種別・所有者・範囲・収集確率を持つ. 範囲は{@link TickZoneManager}への登録時にチャンク索引へ反映される.
 */
public final class TickZone
{
	final TickKind kind;
	final Owner owner;

	/**
	 * Inclusive block coordinates, all zero until setBounds is called.
	 */
	int minX, minY, minZ;
	int maxX, maxY, maxZ;
	/**
	 * Compared against a uniform draw in [0,1), so 0 or less never collects and 1 or more always
	 * does; the default is 0.
	 */
	double chance;

	private TickZone(final TickKind kind, final Owner owner)
	{
		this.kind = kind;
		this.owner = owner;
	}

	/** 指定種別のtickを収集するゾーンを作る. */
	public static TickZone collector(final TickKind kind, final Owner owner)
	{
		return new TickZone(kind, owner);
	}

	/** 2点を対角とする範囲を設定する.
	 */
	public void setBounds(final BlockPos a, final BlockPos b)
	{
		// The corner order does not matter: (5,0,9) and (2,3,1) give a min of (2,0,1) and a max of
		// (5,3,9).
		minX = Math.min(a.m_123341_(), b.m_123341_());
		minY = Math.min(a.m_123342_(), b.m_123342_());
		minZ = Math.min(a.m_123343_(), b.m_123343_());
		maxX = Math.max(a.m_123341_(), b.m_123341_());
		maxY = Math.max(a.m_123342_(), b.m_123342_());
		maxZ = Math.max(a.m_123343_(), b.m_123343_());
	}

	/**
	 * このゾーン内のtickを収集する確率を設定する.
	 * @param chance 0なら収集しない、1なら必ず収集する
	 */
	public void setChance(final double chance)
	{
		this.chance = chance;
	}

	boolean contains(final int x, final int y, final int z)
	{
		// Both ends are inclusive, so a zone from x=2 to x=5 covers four blocks.
		return x >= minX && x <= maxX
				&& y >= minY && y <= maxY
				&& z >= minZ && z <= maxZ;
	}

	boolean matches(final TickKind kind)
	{
		return this.kind == kind;
	}

	/**
	 * ゾーンの所有者. 収集可否の判定と、収集時の通知先を兼ねる.
	 * {@link #canCollect}がtrueで収集が確定したときに{@link #onCollect(long)}が呼ばれる.
	 */
	public interface Owner
	{
		/** このtickに収集できるか. falseならこのゾーンは無視される. */
		boolean canCollect(final long time);

		/** このtickを収集したときのコールバック. */
		void onCollect(final long time);
	}
}
