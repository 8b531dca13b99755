// Stand-in for Mekanism 10.4's Chemical: a registered chemical with its tint.
package mekanism.api.chemical;

import net.minecraft.Util;
import net.minecraft.resources.ResourceLocation;

public abstract class Chemical<CHEMICAL extends Chemical<CHEMICAL>> {
    private final int tint;

    protected Chemical(int tint) {
        this.tint = tint;
    }

    public int getTint() {
        return tint;
    }

    public abstract ResourceLocation getRegistryName();

    public abstract boolean isEmptyType();

    public String getTranslationKey() {
        return Util.m_137492_(getClass().getSimpleName().toLowerCase(), getRegistryName());
    }
}
