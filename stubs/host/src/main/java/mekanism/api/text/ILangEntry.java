// Stand-in for Mekanism 10.4's ILangEntry.
package mekanism.api.text;

import net.minecraft.network.chat.*;

public interface ILangEntry extends IHasTranslationKey {
    default MutableComponent translate(Object... args) {
        return Component.m_237110_(getTranslationKey(), args);
    }
}
