// Stand-in for Mekanism 10.4's ChemicalUtil.
package mekanism.common.util;

import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.gas.*;
import mekanism.common.Mekanism;
import mekanism.common.item.block.ItemBlockChemicalTank;
import mekanism.common.tier.ChemicalTankTier;
import net.minecraft.world.item.ItemStack;

public final class ChemicalUtil {
    private ChemicalUtil() {
    }

    /** A chemical tank of the tier, full of the chemical. */
    public static ItemStack getFullChemicalTank(ChemicalTankTier tier, Chemical<?> chemical) {
        ItemBlockChemicalTank item = Mekanism.CHEMICAL_TANKS.get(tier).get();
        ItemStack stack = new ItemStack(item);
        // Only gases fit; Mekanism fills any chemical type.
        item.setGas(stack, new GasStack((Gas) chemical, tier.getStorage()));
        return stack;
    }
}
