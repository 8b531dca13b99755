// Stand-in for Forge 1.20.1's RegistryObject: an entry looked up once its registry is filled.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

/**
 * Two objects with the same id are not equal here, unlike Forge, which compares their ids.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<? super T>> registry;
    private T value;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<? super T>> registry) {
        this.id = id;
        this.registry = registry;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null) {
            value = (T) ForgeRegistry.of(registry).getValue(id);
        }
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }
}
