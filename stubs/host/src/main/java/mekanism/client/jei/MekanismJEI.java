// Stand-in for Mekanism 10.4's JEI plug-in: here only its gas ingredient type.
package mekanism.client.jei;

import mekanism.api.chemical.gas.GasStack;
import mezz.jei.api.ingredients.IIngredientType;

public class MekanismJEI {
    public static final IIngredientType<GasStack> TYPE_GAS = () -> GasStack.class;
}
