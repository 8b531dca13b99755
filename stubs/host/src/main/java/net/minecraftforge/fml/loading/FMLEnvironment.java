// Stand-in for Forge 1.20.1's FMLEnvironment: which side this game runs.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/**
 * Dist is settable here, but final in Forge.
 */
public final class FMLEnvironment {
    /** CLIENT for the integrated game, which runs its server too; DEDICATED_SERVER without a client. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
