// Stand-in for Minecraft 1.20.1's PackSource: where a pack comes from.
package net.minecraft.server.packs.repository;

public interface PackSource {
    /** BUILT_IN */
    PackSource f_10528_ = () -> "built-in";

    String name();
}
