// Stand-in for Mekanism 10.4's IHasTranslationKey.
package mekanism.api.text;

public interface IHasTranslationKey {
    String getTranslationKey();
}
