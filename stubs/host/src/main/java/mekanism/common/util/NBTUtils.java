// Stand-in for Mekanism 10.4's NBTUtils.
package mekanism.common.util;

import java.util.function.*;

import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import net.minecraft.nbt.CompoundTag;

public final class NBTUtils {
    private NBTUtils() {
    }

    public static void writeEnum(CompoundTag tag, String key, Enum<?> value) {
        tag.m_128405_(key, value.ordinal());
    }

    public static void setIntIfPresent(CompoundTag tag, String key, IntConsumer setter) {
        // Here and below only the key is checked, not its tag type, unlike Mekanism, which also
        // requires a matching tag.
        if (tag.contains(key)) {
            setter.accept(tag.getInt(key));
        }
    }

    public static void setLongIfPresent(CompoundTag tag, String key, LongConsumer setter) {
        if (tag.contains(key)) {
            setter.accept(tag.getLong(key));
        }
    }

    public static <E extends Enum<E>> void setEnumIfPresent(CompoundTag tag, String key, Int2ObjectFunction<E> reader, Consumer<E> setter) {
        if (tag.contains(key)) {
            setter.accept(reader.get(tag.getInt(key)));
        }
    }
}
