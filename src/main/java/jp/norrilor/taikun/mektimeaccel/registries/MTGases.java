/*
 * Registers the mod's eight gases with a Mekanism gas deferred register keyed by the mod id. Each
 * public field passes one constant of the private enum, and that constant supplies the gas's name
 * and color. All eight share the same temperature, density and light level. As with the other
 * registries, calling register(bus) first initializes every field, and so queues every gas, before
 * the register is attached to the bus.
 */
package jp.norrilor.taikun.mektimeaccel.registries;

import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;

import mekanism.api.chemical.gas.Gas;
import mekanism.common.base.IChemicalConstant;
import mekanism.common.registration.impl.GasDeferredRegister;
import mekanism.common.registration.impl.GasRegistryObject;

import net.minecraftforge.eventbus.api.IEventBus;

public final class MTGases {
    private static final GasDeferredRegister GASES = new GasDeferredRegister(MekTimeAccel.MODID);

    public static final GasRegistryObject<Gas> CRUDE_ENVIRONMENTAL_FLUX =
            GASES.register(Constants.CRUDE_ENVIRONMENTAL_FLUX);
    public static final GasRegistryObject<Gas> CRUDE_BIOLOGICAL_FLUX =
            GASES.register(Constants.CRUDE_BIOLOGICAL_FLUX);
    public static final GasRegistryObject<Gas> CRUDE_MECHANICAL_FLUX =
            GASES.register(Constants.CRUDE_MECHANICAL_FLUX);
    public static final GasRegistryObject<Gas> SPARE_TIME = GASES.register(Constants.SPARE_TIME);
    public static final GasRegistryObject<Gas> ENVIRONMENTAL_FLUX =
            GASES.register(Constants.ENVIRONMENTAL_FLUX);
    public static final GasRegistryObject<Gas> BIOLOGICAL_FLUX =
            GASES.register(Constants.BIOLOGICAL_FLUX);
    public static final GasRegistryObject<Gas> MECHANICAL_FLUX =
            GASES.register(Constants.MECHANICAL_FLUX);
    public static final GasRegistryObject<Gas> SPENT_FLUX = GASES.register(Constants.SPENT_FLUX);

    private MTGases() {
    }

    public static void register(IEventBus bus) {
        GASES.register(bus);
    }

    /**
     * The register receives each gas's name through getName, so every name string here must be
     * unique across the eight constants. The color is passed through getColor unchanged.
     */
    private enum Constants implements IChemicalConstant {
        CRUDE_ENVIRONMENTAL_FLUX("crude_environmental_flux", 0xFF5E8C4A),
        CRUDE_BIOLOGICAL_FLUX("crude_biological_flux", 0xFF8C4A5A),
        CRUDE_MECHANICAL_FLUX("crude_mechanical_flux", 0xFF8C6E3E),
        SPARE_TIME("spare_time", 0xFF7FE8FF),
        ENVIRONMENTAL_FLUX("environmental_flux", 0xFF5CFF7A),
        BIOLOGICAL_FLUX("biological_flux", 0xFFFF5C8A),
        MECHANICAL_FLUX("mechanical_flux", 0xFFFFB13D),
        SPENT_FLUX("spent_flux", 0xFF5A4A66);

        private final String name;
        private final int color;

        Constants(String name, int color) {
            this.name = name;
            this.color = color;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getColor() {
            return color;
        }

        /**
         * These three getters ignore which constant they are called on, so changing one value here
         * changes it for all eight gases at once.
         */
        @Override
        public float getTemperature() {
            return 300.0F;
        }

        @Override
        public float getDensity() {
            return 0.0F;
        }

        @Override
        public int getLightLevel() {
            return 0;
        }
    }
}
