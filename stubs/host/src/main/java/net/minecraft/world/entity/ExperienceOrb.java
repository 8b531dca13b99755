// Stand-in for Minecraft 1.20.1's ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    /**
     * Unlike Minecraft, takes no experience amount and sets no motion.
     */
    public ExperienceOrb(Level level, double x, double y, double z) {
        super(EntityType.EXPERIENCE_ORB, level);
        setPos(x, y, z);
    }
}
