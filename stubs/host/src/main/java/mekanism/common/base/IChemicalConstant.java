// Stand-in for Mekanism 10.4's IChemicalConstant: what a chemical is registered from.
package mekanism.common.base;

public interface IChemicalConstant {
    String getName();

    int getColor();

    float getTemperature();

    float getDensity();

    int getLightLevel();
}
