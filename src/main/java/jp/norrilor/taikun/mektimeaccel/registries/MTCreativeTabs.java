/*
 * Registers one creative mode tab under the mod id and fills it with the mod's content. The
 * contents lambda lists every block item from MTBlocks.all(), then every item from MTItems.all(),
 * then a creative-tier chemical tank filled with each of eight gases, so the tab's order follows
 * that sequence.
 */
package jp.norrilor.taikun.mektimeaccel.registries;

import java.util.List;

import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;

import mekanism.api.chemical.gas.Gas;
import mekanism.common.registration.impl.BlockRegistryObject;
import mekanism.common.registration.impl.GasRegistryObject;
import mekanism.common.tier.ChemicalTankTier;
import mekanism.common.util.ChemicalUtil;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class MTCreativeTabs {
    private static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, MekTimeAccel.MODID);

    /**
     * The tab is built inside a supplier, so MTBlocks, MTItems and MTGases are read only when the
     * deferred register builds the tab, not when this field is initialized.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.mektimeaccel"))
                    .m_257737_(() -> MTBlocks.TIME_ACCELERATOR.getItemStack())
                    .m_257501_((parameters, output) -> {
                        for (BlockRegistryObject<?, ?> block : MTBlocks.all()) {
                            output.m_246342_(block.getItemStack());
                        }
                        MTItems.all().forEach(item -> output.m_246326_(item.get()));
                        // This list is written out by hand rather than read from MTGases. A new
                        // gas shows up in the tab only once it is added here as well.
                        for (GasRegistryObject<Gas> gas : List.of(MTGases.CRUDE_ENVIRONMENTAL_FLUX,
                                MTGases.CRUDE_BIOLOGICAL_FLUX, MTGases.CRUDE_MECHANICAL_FLUX,
                                MTGases.SPARE_TIME, MTGases.ENVIRONMENTAL_FLUX, MTGases.BIOLOGICAL_FLUX,
                                MTGases.MECHANICAL_FLUX, MTGases.SPENT_FLUX)) {
                            output.m_246342_(ChemicalUtil.getFullChemicalTank(ChemicalTankTier.CREATIVE, gas.get()));
                        }
                    })
                    .m_257652_());

    private MTCreativeTabs() {
    }

    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
