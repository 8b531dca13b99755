/*
 * Lists the translation keys for this mod's descriptions, GUI labels, TPS meter, JEI pages and
 * tick-kind names. Each constant builds its key once from a category and a path. of() maps a
 * TickKind to its display label.
 */
package jp.norrilor.taikun.mektimeaccel;

import mekanism.api.text.ILangEntry;

import net.minecraft.Util;

public enum MTLang implements ILangEntry {
	//Descriptions
	DESCRIPTION_ENVIRONMENTAL_COLLECTOR("description", "environmental_tick_collector"),
	DESCRIPTION_BIOLOGICAL_COLLECTOR("description", "biological_tick_collector"),
	DESCRIPTION_MECHANICAL_COLLECTOR("description", "mechanical_tick_collector"),
	DESCRIPTION_SPARE_COLLECTOR("description", "spare_tick_collector"),
	DESCRIPTION_TIME_ACCELERATOR("description", "time_accelerator"),
	DESCRIPTION_AREA_TIME_ACCELERATOR("description", "area_time_accelerator"),
	//GUI
	MINUS("gui", "minus"),
	PLUS("gui", "plus"),
	OFFSET("gui", "offset"),
	SIZE("gui", "size"),
	AXIS_X("gui", "axis_x"),
	AXIS_Y("gui", "axis_y"),
	AXIS_Z("gui", "axis_z"),
	COLLECTED("gui", "collected"),
	COLLECTING("gui", "collecting"),
	IDLE("gui", "idle"),
	SPARE_MSPT("gui", "spare_mspt"),
	SPARE_SHARE("gui", "spare_share"),
	SPARE_RATE("gui", "spare_rate"),
	MULTIPLIER("gui", "multiplier"),
	RANGE("gui", "range"),
	TARGETS("gui", "targets"),
	TARGET("gui", "target"),
	NO_TARGET("gui", "no_target"),
	MODE("gui", "mode"),
	MODE_NONE("gui", "mode_none"),
	FLUX_PER_TICK("gui", "flux_per_tick"),
	STATUS_RUNNING("gui", "status_running"),
	STATUS_NO_FLUX("gui", "status_no_flux"),
	STATUS_NO_ENERGY("gui", "status_no_energy"),
	EXTRA_TICKS("gui", "extra_ticks"),
	STATUS_NO_BUDGET("gui", "status_no_budget"),
	STATUS_SPENT_FULL("gui", "status_spent_full"),
	STATUS_WRONG_FLUX("gui", "status_wrong_flux"),
	STATUS_IDLE("gui", "status_idle"),
	//TPS meter
	TPS_METER_TOOLTIP("tooltip", "tps_meter"),
	TPS_METER_TITLE("tps_meter", "title"),
	TPS_METER_TPS("tps_meter", "tps"),
	TPS_METER_DIMENSION("tps_meter", "dimension"),
	TPS_METER_SPARE("tps_meter", "spare"),
	TPS_METER_BUDGET("tps_meter", "budget"),
	TPS_METER_COLLECTED("tps_meter", "collected"),
	//JEI
	JEI_COLLECTOR("jei", "collector"),
	JEI_SPARE_COLLECTOR("jei", "spare_collector"),
	JEI_ACCELERATOR("jei", "accelerator"),
	JEI_SPENT_FLUX("jei", "spent_flux"),
	JEI_SPARE_TIME("jei", "spare_time"),
	//Tick kinds
	KIND_ENVIRONMENTAL("kind", "environmental"),
	KIND_BIOLOGICAL("kind", "biological"),
	KIND_MECHANICAL("kind", "mechanical");

	/**
	 * Computed in the constructor and returned unchanged by getTranslationKey.
	 */
	private final String key;

	MTLang(String type, String path) {
		// Combines the type with the resource location that MekTimeAccel.rl makes from the path,
		// so keys with the same path in different categories stay distinct. For example, COLLECTED
		// exists under both gui and tps_meter.
		this.key = Util.m_137492_(type, MekTimeAccel.rl(path));
	}

	@Override
	public String getTranslationKey() {
		return key;
	}

	/**
	 * The switch expression has no default branch, so adding a TickKind constant stops this from
	 * compiling until a case is added here.
	 */
	public static MTLang of(TickKind kind) {
		return switch (kind) {
			case ENVIRONMENTAL -> KIND_ENVIRONMENTAL;
			case BIOLOGICAL -> KIND_BIOLOGICAL;
			case MECHANICAL -> KIND_MECHANICAL;
		};
	}
}
