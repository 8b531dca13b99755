// Stand-in for Forge 1.20.1's IConfigSpec, the spec a ModConfig loads its file through.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Caches every value from the loaded config (null forgets them). */
    void acceptConfig(CommentedConfig data);

    /** True when every value is present and valid. */
    boolean isCorrect(CommentedConfig config);

    /** Resets missing/invalid values to their defaults, sets comments, returns how many values changed. */
    int correct(CommentedConfig config);
}
