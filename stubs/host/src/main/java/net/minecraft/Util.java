// Stand-in for Minecraft 1.20.1's Util.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public final class Util {
    private Util() {
    }

    /** makeDescriptionId: "type.namespace.path", with the path's slashes as dots. */
    public static String m_137492_(String type, ResourceLocation id) {
        return type + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
