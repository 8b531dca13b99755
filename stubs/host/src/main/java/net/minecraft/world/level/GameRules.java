// Stand-in for Minecraft 1.20.1's GameRules: the integer rules the host knows.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
    /** RULE_RANDOMTICKING, vanilla default 3 */
    public static final Key<IntegerValue> f_46143_ = new Key<>("randomTickSpeed", 3);
    private final Map<Key<IntegerValue>, IntegerValue> values = new HashMap<>();

    public IntegerValue getRule(Key<IntegerValue> key) {
        return values.computeIfAbsent(key, k -> new IntegerValue(k.defaultValue));
    }

    /** getInt */
    public int m_46215_(Key<IntegerValue> key) {
        return getRule(key).get();
    }

    public static final class Key<T> {
        private final String id;
        private final int defaultValue;

        Key(String id, int defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static final class IntegerValue {
        private int value;

        IntegerValue(int value) {
            this.value = value;
        }

        public int get() {
            return value;
        }

        /**
         * Only stores the value, where Minecraft's setter also takes the server and runs the
         * rule's change callback.
         */
        public void set(int value) {
            this.value = value;
        }
    }
}
