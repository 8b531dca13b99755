/*
 * Builds one Forge config spec in a static block and exposes its values as static fields, plus
 * small lookup helpers that other code calls at runtime. Sections are nested with push and pop:
 * collector, spare, accelerator and blacklist, with a subsection per TickKind for the collector
 * and accelerator settings. Per-tier area settings are lists indexed by AcceleratorTier ordinal,
 * and a short configured list is padded from its default. A load event for this spec reloads
 * TickFilters, so filter state follows the config.
 */
package jp.norrilor.taikun.mektimeaccel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import jp.norrilor.taikun.mektimeaccel.time.TickFilters;

import mekanism.api.math.FloatingLong;
import mekanism.api.math.FloatingLongSupplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Every balance number is here.
 */
public final class MTConfig {

	/**
	 * Assigned last in the static block. onConfigLoad compares against it by reference to
	 * recognise this config.
	 */
	public static final ForgeConfigSpec SPEC;

	// tick collectors --------------------------------------------

	public static final Map<TickKind, Collector> COLLECTOR = new EnumMap<>(TickKind.class);
	/**
	 * Allowed range is 0 to 32.
	 */
	public static final IntValue COLLECTOR_RADIUS;
	/** Energy use and storage of the tick collectors. */
	public static final Energy COLLECTOR_ENERGY;

	/**
	 * The rate is split among all running spare collectors, so adding collectors does not raise
	 * the total.
	 */
	public static final DoubleValue SPARE_MB_PER_MS;
	public static final Energy SPARE_ENERGY;

	// accelerators -----------------------------------------------

	/** Fraction of the spare tick time the accelerators may consume every tick. */
	public static final DoubleValue ACCEL_TIME_RATIO;
	/** Flux is used per extra tick: cost factor * tick kind cost multiplier / ticks-per-mB. */
	public static final DoubleValue ACCEL_COST_FACTOR;
	/**
	 * Example: at the default 1.0, using 5 mB of flux produces 5 mB of spent flux.
	 */
	public static final DoubleValue ACCEL_SPENT_RATIO;
	public static final Map<TickKind, AccelerateKind> ACCELERATE = new EnumMap<>(TickKind.class);

	/**
	 * The single accelerator has one fixed limit, while the area accelerator's limit comes per
	 * tier from areaMaxMultiplier.
	 */
	public static final IntValue SINGLE_MAX_MULTIPLIER;
	public static final Energy SINGLE_ENERGY;

	/** Per {@link AcceleratorTier}, in tier order. Missing entries fall back to the default at the same index. */
	public static final ConfigValue<List<? extends Integer>> AREA_RADIUS;
	public static final ConfigValue<List<? extends Integer>> AREA_MAX_MULTIPLIER;
	public static final ConfigValue<List<? extends Double>> AREA_COST_FACTOR;
	/** Offset of an area accelerator is bounded by this on every axis. */
	public static final IntValue AREA_MAX_OFFSET;
	/**
	 * Uses the prefix "area" so its keys do not clash with the single accelerator's keys in the
	 * same section.
	 */
	public static final Energy AREA_ENERGY;

	// blacklist --------------------------------------------------

	public static final ConfigValue<List<? extends String>> BLACKLIST_BLOCK_ENTITIES;
	public static final ConfigValue<List<? extends String>> BLACKLIST_ENTITIES;

	private MTConfig() {
	}

	static {
		// Each push must be matched by a pop before the next section starts, or later keys end up
		// nested in the wrong path.
		ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

		builder.comment("Tick collectors. Cancelled ticks are turned into crude time flux.").push("collector");
		// Every kind gets its own subsection named by its serialized name, so the same key names
		// can repeat inside each one.
		for (TickKind kind : TickKind.values()) {
			builder.push(kind.getSerializedName());
			COLLECTOR.put(kind, new Collector(builder, kind));
			builder.pop();
		}
		COLLECTOR_RADIUS = builder.comment("Radius of the cube around a collector that it collects from. 3 = 7x7x7.")
			.defineInRange("radius", 3, 0, 32);
		// An empty prefix gives the plain keys energyUsage and energyStorage inside the collector
		// section.
		COLLECTOR_ENERGY = new Energy(builder, "", 100, 40_000);
		builder.pop();

		builder.comment("Spare tick collector. Turns the gap between the average MSPT and 50ms into spare time.").push("spare");
		SPARE_MB_PER_MS = builder.comment("mB of spare time made per tick for each millisecond of spare server time.",
				"Shared between all running spare tick collectors.")
			.defineInRange("mbPerMs", 0.01, 0, 1000);
		SPARE_ENERGY = new Energy(builder, "", 50, 20_000);
		builder.pop();

		builder.comment("Time accelerators.").push("accelerator");
		ACCEL_TIME_RATIO = builder.comment("Fraction of the spare server time (50ms - MSPT) that acceleration may use each tick,",
				"summed over all accelerators.")
			.defineInRange("spareTimeRatio", 0.5, 0, 1);
		ACCEL_COST_FACTOR = builder.comment("Flux used per extra tick = costFactor / ticksPerMb of that tick kind.")
			.defineInRange("costFactor", 1.0, 0, 1000);
		ACCEL_SPENT_RATIO = builder.comment("mB of spent time flux produced per mB of flux used.")
			.defineInRange("spentRatio", 1.0, 0, 100);
		for (TickKind kind : TickKind.values()) {
			builder.push(kind.getSerializedName());
			ACCELERATE.put(kind, new AccelerateKind(builder, kind));
			builder.pop();
		}
		SINGLE_MAX_MULTIPLIER = builder.comment("Highest multiplier of the (single) time accelerator.")
			.defineInRange("singleMaxMultiplier", 4, 1, 1024);
		SINGLE_ENERGY = new Energy(builder, "single", 50, 100_000);

		// The default has 16 entries, one per AcceleratorTier in declaration order, and the
		// validator accepts only integers from 0 to 32.
		AREA_RADIUS = builder.comment("Largest radius of the area time accelerator, per tier, in this order:",
				"basic, advanced, elite, ultimate,",
				"absolute, supreme, cosmic, infinite (Mekanism Extras),",
				"overclocked, quantum, dense, multiversal (Evolved Mekanism),",
				"absolute_overclocked, supreme_quantum, cosmic_dense, infinite_multiversal (Evolved Mekanism Extras).",
				"Missing entries use the default. The area can be made smaller and moved in the machine's screen.")
			.defineList("areaRadius", List.of(2, 3, 4, 6, 8, 10, 12, 16, 8, 10, 12, 16, 9, 11, 14, 20),
				value -> value instanceof Integer i && i >= 0 && i <= 32);
		AREA_MAX_MULTIPLIER = builder.comment("Highest multiplier of the area time accelerator, per tier (same order as areaRadius).")
			.defineList("areaMaxMultiplier", List.of(2, 4, 8, 16, 32, 64, 128, 256, 32, 64, 128, 256, 48, 96, 192, 512),
				value -> value instanceof Integer i && i >= 1);
		// The default is sized from the enum, so it always has one entry per tier.
		AREA_COST_FACTOR = builder.comment("Extra cost factor of the area time accelerator, per tier (same order as areaRadius).")
			.defineList("areaCostFactor", Collections.nCopies(AcceleratorTier.values().length, 1.0),
				value -> value instanceof Double d && d >= 0);
		AREA_MAX_OFFSET = builder.comment("Largest offset (per axis) of the area time accelerator's area from the machine.")
			.defineInRange("areaMaxOffset", 8, 0, 64);
		AREA_ENERGY = new Energy(builder, "area", 100, 400_000);
		builder.pop();

		builder.comment("Things that are never cancelled nor accelerated.").push("blacklist");
		BLACKLIST_BLOCK_ENTITIES = builder.comment("Block entity type ids.")
			.defineListAllowEmpty("blockEntities", List.of(), value -> value instanceof String);
		BLACKLIST_ENTITIES = builder.comment("Entity type ids. Players are always excluded.")
			.defineListAllowEmpty("entities", List.of("minecraft:ender_dragon", "minecraft:wither"), value -> value instanceof String);
		builder.pop();

		// Built only after every define call, because values defined after build would not be part
		// of the spec.
		SPEC = builder.build();
	}

	/**
	 * Events for configs with a different spec are ignored.
	 */
	public static void onConfigLoad(ModConfigEvent event) {
		if (event.getConfig().getSpec() == MTConfig.SPEC) {
			TickFilters.reload();
		}
	}

	/**
	 * The tier index is AcceleratorTier.ordinal(), so reordering the enum shifts which list entry
	 * each tier reads.
	 */
	public static int areaRadius(int tierIndex) {
		return listValue(AREA_RADIUS, tierIndex);
	}

	public static int areaMaxMultiplier(int tierIndex) {
		// Clamped to at least 1, so a value of 0 is read as 1.
		return Math.max(1, listValue(AREA_MAX_MULTIPLIER, tierIndex));
	}

	public static double areaCostFactor(int tierIndex) {
		return listValue(AREA_COST_FACTOR, tierIndex);
	}

	/** Entry at the index, or the default's entry when the configured list is too short. */
	private static <T> T listValue(ConfigValue<List<? extends T>> value, int index) {
		// Example: with areaRadius set to [2, 3, 4, 6], index 6 is past the end, so the default's
		// entry 12 is returned.
		List<? extends T> list = value.get();
		return index < list.size() ? list.get(index) : value.getDefault().get(index);
	}

	/**
	 * One instance is created for each TickKind, and each reads its values from its own
	 * subsection.
	 */
	public static final class Collector {
		/** Chance that a tick in this collector's area is cancelled and collected. */
		public final DoubleValue cancelChance;
		/** Cancelled ticks needed to produce 1 mB of crude flux. */
		public final IntValue ticksPerMb;
		/** At most this many ticks are cancelled per game tick. */
		public final IntValue maxPerTick;

		Collector(ForgeConfigSpec.Builder builder, TickKind kind) {
			this.cancelChance = builder.comment("Chance that a tick in the area is cancelled and collected.")
				.defineInRange("cancelChance", 0.75, 0, 1);
			// The default is 1 for environmental ticks and 20 for other kinds, with a minimum of
			// 1.
			this.ticksPerMb = builder.comment("Cancelled ticks needed for 1 mB of crude flux. Acceleration costs are based on this too.")
				.defineInRange("ticksPerMb", kind == TickKind.ENVIRONMENTAL ? 1 : 20, 1, 1_000_000);
			this.maxPerTick = builder.comment("Most ticks one collector cancels per game tick.")
				.defineInRange("maxPerTick", kind == TickKind.ENVIRONMENTAL ? 64 : 256, 1, 1_000_000);
		}
	}

	/**
	 * Holds the acceleration settings for one TickKind. The two kind-specific fields are null for
	 * the other kinds, so callers must check the kind before reading them.
	 */
	public static final class AccelerateKind {
		/** Multiplies the flux cost of one extra tick of this kind. */
		public final DoubleValue costMultiplier;
		/** Joules used per extra tick of this kind. */
		public final IntValue energyPerExtraTick;
		/**
		 * Environmental only: how many times more frequent extra random ticks are than the
		 * multiplier alone gives. Each extra random tick still costs flux.
		 */
		public final DoubleValue randomTickBoost;
		/** Biological only: speed up only living entities. */
		public final BooleanValue livingOnly;

		AccelerateKind(ForgeConfigSpec.Builder builder, TickKind kind) {
			this.costMultiplier = builder.comment("Multiplier on the flux used per extra tick of this kind.")
				.defineInRange("costMultiplier", kind == TickKind.MECHANICAL ? 4.0 : 1.0, 0, 1000);
			this.energyPerExtraTick = builder.comment("Joules used per extra tick of this kind.")
				.defineInRange("energyPerExtraTick", kind == TickKind.MECHANICAL ? 40 : 10, 0, Integer.MAX_VALUE);
			// This value is defined only for ENVIRONMENTAL, so other kinds' sections have no
			// randomTickBoost key.
			this.randomTickBoost = kind != TickKind.ENVIRONMENTAL ? null
				: builder.comment("Extra random ticks are this many times more frequent than the multiplier alone gives",
						"(1 = plants grow exactly multiplier times faster). Each extra random tick still costs flux.")
					.defineInRange("randomTickBoost", 4.0, 1, 1000);
			// Defined only for BIOLOGICAL, with a default of true.
			this.livingOnly = kind != TickKind.BIOLOGICAL ? null
				: builder.comment("Speed up only living entities (mobs, animals, villagers).",
						"Set to false to also speed up other entities such as minecarts, projectiles and falling blocks.",
						"Dropped items and experience orbs are never sped up.")
					.define("livingOnly", true);
		}
	}

	/**
	 * A usage value and a storage value for one machine, with suppliers that produce FloatingLong
	 * values for Mekanism.
	 */
	public static final class Energy {
		private final IntValue usage;
		private final IntValue storage;
		/**
		 * The config is read on every call, so a changed value takes effect without rebuilding the
		 * supplier.
		 */
		public final FloatingLongSupplier usageSupplier = () -> FloatingLong.create(usage().get());
		public final FloatingLongSupplier storageSupplier = () -> FloatingLong.create(storage().get());

		Energy(ForgeConfigSpec.Builder builder, String prefix, int usage, int storage) {
			// Example: the prefix "single" gives singleEnergyUsage and singleEnergyStorage.
			String u = prefix.isEmpty() ? "energyUsage" : prefix + "EnergyUsage";
			String s = prefix.isEmpty() ? "energyStorage" : prefix + "EnergyStorage";
			this.usage = builder.comment("Joules per tick while running.").defineInRange(u, usage, 0, Integer.MAX_VALUE);
			// Storage has a minimum of 1, while usage may be 0.
			this.storage = builder.comment("Joules the machine can store.").defineInRange(s, storage, 1, Integer.MAX_VALUE);
		}

		private IntValue usage() {
			return usage;
		}

		private IntValue storage() {
			return storage;
		}
	}
}
