// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.extensions.IForgeEntity;

import org.jetbrains.annotations.Nullable;

public abstract class Entity implements IForgeEntity {
    private final EntityType<?> type;
    protected Level level;
    private double x;
    private double y;
    private double z;
    public double xo;
    public double yo;
    public double zo;
    /** tickCount */
    public int f_19797_;
    private boolean removed;
    @Nullable
    private Entity vehicle;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** getBlockX */
    public int m_146903_() {
        return (int) Math.floor(x);
    }

    /** getBlockY */
    public int m_146904_() {
        return (int) Math.floor(y);
    }

    /** getBlockZ */
    public int m_146907_() {
        return (int) Math.floor(z);
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return new BlockPos(m_146903_(), m_146904_(), m_146907_());
    }

    public AABB getBoundingBox() {
        return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
    }

    /** isAlive */
    public boolean m_6084_() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        // Only sets the flag, unlike Minecraft, which also removes passengers and notifies the
        // level.
        removed = true;
    }

    /** isPassenger */
    public boolean m_20159_() {
        return vehicle != null;
    }

    public void startRiding(@Nullable Entity vehicle) {
        // No checks and no passenger list, unlike Minecraft; null here ends riding.
        this.vehicle = vehicle;
    }

    /** setOldPosAndRot */
    public void m_146867_() {
        xo = x;
        yo = y;
        zo = z;
    }

    /** tick */
    public void m_8119_() {
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }
}
