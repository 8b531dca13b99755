/*
 * Tracks, for each server tick, the time left under the 50 ms target and hands it out in two
 * forms: a pool in MB split among collectors, and a nanosecond budget that acceleration spends.
 * All of this state is static and shared by every level. The START phase of each tick recomputes
 * it from the server's average tick time and rolls the collector count over. Claims and spending
 * happen later in that tick. On END phases where m_129921_ is a multiple of ten, a report goes to
 * players holding the TPS meter, and a stopped server resets everything to zero.
 */
package jp.norrilor.taikun.mektimeaccel.time;

import java.util.Arrays;

import jp.norrilor.taikun.mektimeaccel.MTConfig;
import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;
import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.item.ItemTpsMeter;
import jp.norrilor.taikun.mektimeaccel.item.TpsReport;
import jp.norrilor.taikun.mektimeaccel.network.MTNetwork;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * サーバTPS由来の「余剰時間」を管理するプール。
 *
 * <p>毎tick開始時に、50ms/tickに対する平均tick時間の余りから{@code spareMs}・プール量・
 * 加速用バジェットを算出する。
 */
@Mod.EventBusSubscriber(modid = MekTimeAccel.MODID)
public final class SpareTime
{
	private static final double TICK_MS = 50.0;

	/**
	 * Clamped at zero: an average of 62 ms gives 0, and an average of 30 ms gives 20.
	 */
	private static double spareMs;
	private static double averageMs;
	/**
	 * The whole pool for this tick, equal to spareMs times SPARE_MB_PER_MS; claimShare divides it
	 * but never reduces it.
	 */
	private static double poolMb;
	/**
	 * collectors counts claimShare calls in the current tick, and lastCollectors holds the
	 * previous tick's final count.
	 */
	private static int lastCollectors, collectors;

	/**
	 * 余剰時間に{@link MTConfig#ACCEL_TIME_RATIO}を掛けた、このtickの加速用ワークバジェット（ns）.
	 * tick間で繰り越さず毎tick補充する.
	 */
	private static long budgetNanos;
	/**
	 * Kept beside budgetNanos so the amount used can be worked out at the next START.
	 */
	private static long budgetTotalNanos;
	/**
	 * Can exceed the previous total when spend drove the remainder negative.
	 */
	private static long lastUsedNanos;

	private SpareTime() {}

	@SubscribeEvent
	public static void onServerTick(final TickEvent.ServerTickEvent event)
	{
		final MinecraftServer server = event.getServer();
		if (event.phase == TickEvent.Phase.START)
		{
			averageMs = server.m_129903_();
			spareMs = Math.max(0, TICK_MS - averageMs);
			poolMb = spareMs * MTConfig.SPARE_MB_PER_MS.get();
			// This must run before budgetTotalNanos is overwritten, since it measures the tick
			// that just ended; a total of 10,000,000 with 2,500,000 left gives 7,500,000 used.
			lastUsedNanos = budgetTotalNanos - budgetNanos;
			// ms→ns換算
			budgetTotalNanos = (long)(spareMs * MTConfig.ACCEL_TIME_RATIO.get() * 1_000_000.0);
			budgetNanos = budgetTotalNanos;
			lastCollectors = collectors;
			collectors = 0;
			return;
		}
		if (server.m_129921_() % 10 != 0) return;
		sendReports(server);
	}

	/** TPSメーターを持つプレイヤーへ状況を送信する.
	 * 全体の平均tick時間に加え、自分のいる次元の平均tick時間と、足元の座標が収集対象になっている種別のビットマスクも添える. */
	private static void sendReports(final MinecraftServer server)
	{
		for (final ServerPlayer player : server.m_6846_().m_11314_())
		{
			if (!ItemTpsMeter.isHolding(player)) continue;
			final ServerLevel level = player.m_284548_();
			final TickZoneManager zones = TickZoneManager.of(level);
			final long time = level.m_46467_();
			final BlockPos pos = player.m_20183_();
			// Bit kind.ordinal() is set for each kind whose zone would collect at the player's
			// block right now; the zone's chance is not rolled.
			int coveredMask = 0;
			for (final TickKind kind : TickKind.values())
				if (zones.isCollected(kind, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), time))
					coveredMask |= 1 << kind.ordinal();
			final long[] tickTimes = server.getTickTime(level.m_46472_());
			// A dimension with no tick times reports 0; the samples are divided by 1e6 to turn
			// nanoseconds into ms.
			final double dimensionMs = tickTimes == null ? 0.0
					: Arrays.stream(tickTimes).average().orElse(0.0) / 1e6;
			final TpsReport report = new TpsReport(
					(float)averageMs, (float)dimensionMs, (float)spareMs,
					budgetTotalNanos / 1e6f, lastUsedNanos / 1e6f, lastCollectors, coveredMask);
			MTNetwork.sendReport(player, report);
		}
	}

	@SubscribeEvent
	public static void onServerStopped(final ServerStoppedEvent event)
	{
		// Static fields outlive a server instance, so the next server starts from zero budget and
		// no collectors.
		spareMs = averageMs = poolMb = 0;
		collectors = lastCollectors = 0;
		lastUsedNanos = budgetTotalNanos = budgetNanos = 0;
	}

	/**
	 * 収集者1件のこのtickにおける取り分（MB）を返す。呼び出しごとに収集者数を数え、
	 * 前tickと今tickの多い方の人数でプールを等分する.
	 */
	public static double claimShare()
	{
		// With 4 collectors last tick, the first claim this tick gets poolMb/4 rather than the
		// whole pool, and a fifth claim gets poolMb/5. Taking the larger count stops early
		// claimers from draining the pool before the others have counted themselves.
		collectors++;
		final int count = Math.max(lastCollectors, collectors);
		return poolMb / Math.max(1, count);
	}

	public static double getSpareMs() { return spareMs; }
	public static int getCollectorCount() { return lastCollectors; }

	/**
	 * このtickの加速用バジェットが残っているか.
	 */
	public static boolean hasBudget() { return budgetNanos > 0; }

	/**
	 * 消費した時間をバジェットから差し引く（負になり得る）.
	 */
	public static void spend(final long dtNanos) { budgetNanos -= dtNanos; }
}
