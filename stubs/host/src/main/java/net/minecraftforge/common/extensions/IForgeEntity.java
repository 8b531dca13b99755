// Stand-in for Forge 1.20.1's IForgeEntity.
package net.minecraftforge.common.extensions;

public interface IForgeEntity {
    /** Whether this entity is ticked at all. */
    default boolean canUpdate() {
        return true;
    }
}
