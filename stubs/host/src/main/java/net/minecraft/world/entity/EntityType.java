// Stand-in for Minecraft 1.20.1's EntityType: the vanilla kinds of entity the host has.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = new EntityType<>(null, 0.6F, 1.8F);
    public static final EntityType<Cow> COW = new EntityType<>(Cow::new, 0.9F, 1.4F);
    public static final EntityType<Entity> ITEM = new EntityType<>(null, 0.25F, 0.25F);
    public static final EntityType<Entity> EXPERIENCE_ORB = new EntityType<>(null, 0.5F, 0.5F);
    private final EntityFactory<T> factory;
    final float width;
    final float height;

    public EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T create(Level level) {
        // With a null factory, as PLAYER's, this throws, where Minecraft's create returns null for
        // the player.
        return factory.create(this, level);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
