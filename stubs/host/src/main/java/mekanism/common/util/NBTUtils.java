// Stand-in for Mekanism 10.4's NBTUtils, written from this mod's calls.
package mekanism.common.util;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;

import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import net.minecraft.nbt.CompoundTag;

public final class NBTUtils {
    private NBTUtils() {
    }

    public static void writeEnum(CompoundTag tag, String key, Enum<?> value) {
        tag.m_128405_(key, value.ordinal());
    }

    public static void setIntIfPresent(CompoundTag tag, String key, IntConsumer setter) {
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
