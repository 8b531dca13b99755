// Stand-in for Minecraft 1.20.1's CompoundTag: named values, nested tags included.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private <T> T get(String key, Class<T> type, T missing) {
        Object value = values.get(key);
        // Gives the default unless the value has exactly this type, unlike Minecraft, whose
        // numeric getters convert between number types: a value put with putLong and read with
        // getInt gives 0 here.
        return type.isInstance(value) ? type.cast(value) : missing;
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** putDouble */
    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    /** putLong */
    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    /** putIntArray */
    public void m_128385_(String key, int[] value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, CompoundTag value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return get(key, Integer.class, 0);
    }

    public long getLong(String key) {
        return get(key, Long.class, 0L);
    }

    /** getDouble */
    public double m_128459_(String key) {
        return get(key, Double.class, 0.0);
    }

    /** getIntArray: an empty array when missing */
    public int[] m_128465_(String key) {
        return get(key, int[].class, new int[0]);
    }

    public String getString(String key) {
        return get(key, String.class, "");
    }

    public CompoundTag getCompound(String key) {
        return get(key, CompoundTag.class, new CompoundTag());
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        values.forEach((key, value) -> out.append(out.length() > 1 ? ", " : "").append(key).append('=')
                .append(value instanceof int[] array ? java.util.Arrays.toString(array) : value));
        return out.append('}').toString();
    }
}
