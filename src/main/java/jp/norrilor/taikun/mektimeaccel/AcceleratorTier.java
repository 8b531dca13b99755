package jp.norrilor.taikun.mektimeaccel;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

import mekanism.api.tier.BaseTier;
import mekanism.api.tier.ITier;

import net.minecraft.network.chat.TextColor;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

/**
 * Tiers of the area time accelerator. The first four are the vanilla Mekanism tiers; the rest are
 * only available when their mod is loaded. Each tier has its own radius / max multiplier
 * (configurable) and its own block.
 */
public enum AcceleratorTier implements ITier {
	/**
	 * Ordinal order is the index into every per-tier config list, so new tiers go at the end and
	 * existing ones must not be reordered.
	 */
	BASIC(BaseTier.BASIC),
	ADVANCED(BaseTier.ADVANCED),
	ELITE(BaseTier.ELITE),
	ULTIMATE(BaseTier.ULTIMATE),
	ABSOLUTE("absolute", Colors.fixed(0xEDEE46), null, Compat.MEKANISM_EXTRAS),
	SUPREME("supreme", Colors.fixed(0xC70004), null, Compat.MEKANISM_EXTRAS),
	COSMIC("cosmic", Colors.COSMIC, null, Compat.MEKANISM_EXTRAS),
	INFINITE("infinite", Colors.INFINITE, null, Compat.MEKANISM_EXTRAS),
	OVERCLOCKED("overclocked", Colors.fixed(0x00DD00), "OVERCLOCKED", Compat.EVOLVED_MEKANISM),
	QUANTUM("quantum", Colors.fixed(0xFC9EFA), "QUANTUM", Compat.EVOLVED_MEKANISM),
	DENSE("dense", Colors.fixed(0xFDF55F), "DENSE", Compat.EVOLVED_MEKANISM),
	MULTIVERSAL("multiversal", Colors.fixed(0x8A878A), "MULTIVERSAL", Compat.EVOLVED_MEKANISM),
	/**
	 * Blended tiers have no evolved tier name, so their base tier resolves to ultimate and they
	 * always show their own animated color.
	 */
	ABSOLUTE_OVERCLOCKED("absolute_overclocked", Colors.blend(0xEDEE46, 0x00DD00), null, Compat.EVOLVED_MEKANISM_EXTRAS),
	SUPREME_QUANTUM("supreme_quantum", Colors.blend(0xA60002, 0xFC9EFA), null, Compat.EVOLVED_MEKANISM_EXTRAS),
	COSMIC_DENSE("cosmic_dense", Colors.blend(0x4BF8FF, 0xFDF55F), null, Compat.EVOLVED_MEKANISM_EXTRAS),
	INFINITE_MULTIVERSAL("infinite_multiversal", Colors.blend(0xF787FF, 0x5A575A), null, Compat.EVOLVED_MEKANISM_EXTRAS);

	private final String lowerName;
	/** Null means use the color of the base tier. */
	@Nullable
	private final IntSupplier color;
	/** Null means the base tier is the one given directly, or ultimate. */
	@Nullable
	private final String evolvedTierName;
	/** Null means always available. */
	@Nullable
	private final String requiredMod;
	/** Resolved lazily so the Evolved Mekanism enums are not touched when the mod is absent. */
	@Nullable
	private BaseTier baseTier;

	AcceleratorTier(BaseTier baseTier) {
		this.lowerName = baseTier.getLowerName();
		this.baseTier = baseTier;
		this.color = null;
		this.evolvedTierName = null;
		this.requiredMod = null;
	}

	AcceleratorTier(String lowerName, IntSupplier color, @Nullable String evolvedTierName, String requiredMod) {
		this.lowerName = lowerName;
		this.color = color;
		this.evolvedTierName = evolvedTierName;
		this.requiredMod = requiredMod;
	}

	/** All tiers whose required mods are loaded. */
	public static List<AcceleratorTier> available() {
		return Arrays.stream(values())
			.filter(AcceleratorTier::isAvailable)
			.toList();
	}

	public boolean isAvailable() {
		return requiredMod == null || ModList.get().isLoaded(requiredMod);
	}

	/** The Mekanism tier this tier is based on. */
	public BaseTier getBaseTier() {
		// Resolved on first call, which also keeps the reflective lookup off the class-loading
		// path of the enum.
		if (baseTier == null) {
			baseTier = evolvedTierName == null ? BaseTier.ULTIMATE : Compat.evolvedBaseTier(evolvedTierName);
		}
		return baseTier;
	}

	public TextColor getTextColor() {
		// A tier based on an evolved tier uses its own color only when that lookup fell back to
		// ultimate; otherwise the evolved tier's color wins.
		if (color != null && (evolvedTierName == null || getBaseTier() == BaseTier.ULTIMATE)) {
			return TextColor.m_131266_(color.getAsInt());
		}
		return getBaseTier().getColor();
	}

	public String getLowerName() {
		return lowerName;
	}

	/** Name of this tier's block and block item. */
	public String getBlockName() {
		return lowerName + "_area_time_accelerator";
	}

	/** Largest area radius of this tier, in blocks. */
	public int getRadius() {
		return MTConfig.areaRadius(ordinal());
	}

	/** Highest multiplier this tier can reach in its area. */
	public int getMaxMultiplier() {
		return MTConfig.areaMaxMultiplier(ordinal());
	}

	public double getCostFactor() {
		return MTConfig.areaCostFactor(ordinal());
	}

	/**
	 * Ids of the optional mods, and reflective access to their tiers so their classes are never
	 * loaded directly.
	 */
	public static final class Compat {
		public static final String MEKANISM_EXTRAS = "mekanism_extras";
		public static final String EVOLVED_MEKANISM = "evolvedmekanism";
		public static final String EVOLVED_MEKANISM_EXTRAS = "emextras";
		public static final List<String> ALL = List.of(MEKANISM_EXTRAS, EVOLVED_MEKANISM, EVOLVED_MEKANISM_EXTRAS);

		private Compat() {
		}

		/** Resolves "fr.iglee42.evolvedmekanism.tiers.EMBaseTier.&lt;name&gt;" reflectively. */
		static BaseTier evolvedBaseTier(String name) {
			try {
				// A missing class, field or a non-BaseTier value all end in the ultimate fallback
				// below instead of throwing.
				var tier = Class.forName("fr.iglee42.evolvedmekanism.tiers.EMBaseTier").getField(name).get(null);
				if (tier instanceof BaseTier baseTier) {
					return baseTier;
				}
			} catch (ReflectiveOperationException | LinkageError ignored) {
			}
			return BaseTier.ULTIMATE;
		}
	}

	/** Colors for the newest tiers, which Mekanism has no constants for. */
	static final class Colors {
		static final IntSupplier COSMIC = () -> lerp(0xFFFFFF, 0xFF46EB, triangle(10_000));
		static final IntSupplier INFINITE = () -> {
			// Position in a 5 second cycle in [0, 1); the three channels are a third of a cycle
			// apart, giving a rainbow.
			double t = (System.currentTimeMillis() % 5_000) / 5_000.0;
			return (channel(t) << 16) | (channel(t + 0.33) << 8) | channel(t + 0.67);
		};

		private Colors() {
		}

		static IntSupplier fixed(int rgb) {
			return () -> rgb;
		}

		/** Ping-pongs between two colors. */
		static IntSupplier blend(int from, int to) {
			return () -> {
				// Ten 250 ms steps over a 2.5 s cycle, folded at 0.5 so the fraction runs 0 to 0.5
				// and back; doubled it spans 0 to 1.
				float spot = (System.currentTimeMillis() / 250 % 10) / 10F;
				if (spot > 0.5F) {
					spot = 1 - spot;
				}
				return lerp(from, to, spot * 2);
			};
		}

		/** 0 -> 1 -> 0 (ping-pong) over the period. */
		private static double triangle(long periodMillis) {
			// Example: 2,500 ms into a 10,000 ms period gives t = 0.5, 7,500 ms gives 1.5, which
			// folds to 0.5.
			double t = (double) (System.currentTimeMillis() % periodMillis) / periodMillis * 2;
			return t > 1 ? 2 - t : t;
		}

		/** One color channel of a sine cycle, in [1, 255]. */
		private static int channel(double t) {
			// sin spans [-1, 1], so the value spans [1, 255] and always fits one byte.
			return (int) (Math.sin(2 * Math.PI * t) * 127 + 128);
		}

		private static int lerp(int from, int to, double t) {
			int rgb = 0;
			for (int shift = 16; shift >= 0; shift -= 8) {
				int a = from >> shift & 0xFF;
				int b = to >> shift & 0xFF;
				// Each byte is interpolated on its own and rounded, so t = 0.5 between 0x00 and
				// 0xFF gives 0x80 in that channel.
				rgb |= ((int) Math.round(a + (b - a) * t)) << shift;
			}
			return rgb;
		}
	}
}
