// Stand-in for Forge 1.20.1's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;
    private final Map<String, String> sections;

    private ForgeConfigSpec(Builder builder) {
        values = List.copyOf(builder.values);
        sections = Map.copyOf(builder.sections);
    }

    @Override
    public void acceptConfig(CommentedConfig data) {
        values.forEach(v -> v.accept(data));
    }

    /**
     * Keys the spec does not define neither make this false nor are removed by correct, unlike
     * Forge's spec, which removes and counts them.
     */
    @Override
    public boolean isCorrect(CommentedConfig config) {
        return values.stream().allMatch(v -> v.fix(config.get(v.path)) != null);
    }

    @Override
    public int correct(CommentedConfig config) {
        int changed = 0;
        for (ConfigValue<?> v : values) {
            if (v.fix(config.get(v.path)) == null) {
                // A plain value where a section belongs is dropped, so the section can be made.
                for (int i = v.path.indexOf('.'); i > 0; i = v.path.indexOf('.', i + 1)) {
                    Object o = config.get(v.path.substring(0, i));
                    if (o != null && !(o instanceof Config)) {
                        config.remove(v.path.substring(0, i));
                    }
                }
                config.set(v.path, v.def);
                changed++;
            }
            if (v.comment != null) {
                config.setComment(v.path, v.comment);
            }
        }
        sections.forEach((path, comment) -> {
            if (config.contains(path)) {
                config.setComment(path, comment);
            }
        });
        return changed;
    }

    public static class Builder {
        private final List<String> stack = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<String, String> sections = new LinkedHashMap<>();
        private final List<String> comment = new ArrayList<>();

        /** Comment of the next define or push. */
        public Builder comment(String comment) {
            this.comment.add(comment);
            return this;
        }

        public Builder comment(String... comment) {
            Collections.addAll(this.comment, comment);
            return this;
        }

        public Builder push(String name) {
            stack.add(name);
            String c = take(null);
            if (c != null) {
                sections.put(String.join(".", stack), c);
            }
            return this;
        }

        public Builder pop() {
            if (stack.isEmpty()) {
                throw new IllegalArgumentException("Attempted to pop off more elements than have been pushed");
            }
            stack.remove(stack.size() - 1);
            return this;
        }

        public IntValue defineInRange(String path, int def, int min, int max) {
            String range = max == Integer.MAX_VALUE ? "> " + min : min == Integer.MIN_VALUE ? "< " + max : min + " ~ " + max;
            return new IntValue(this, path, def, "Range: " + range, o -> {
                Integer i = o instanceof Integer n ? n : o instanceof Long l && l == l.intValue() ? (Integer) l.intValue() : null;
                return i != null && i >= min && i <= max ? i : null;
            });
        }

        public DoubleValue defineInRange(String path, double def, double min, double max) {
            return new DoubleValue(this, path, def, "Range: " + min + " ~ " + max, o -> {
                Double d = o instanceof Number n ? (Double) n.doubleValue() : null;
                return d != null && d >= min && d <= max ? d : null;
            });
        }

        public BooleanValue define(String path, boolean def) {
            // Only a Boolean is valid in this stub; Forge's define also accepts the strings true
            // and false.
            return new BooleanValue(this, path, def, o -> o instanceof Boolean ? o : null);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> def, Predicate<Object> validator) {
            return list(path, def, validator, false);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> def, Predicate<Object> validator) {
            return list(path, def, validator, true);
        }

        private <T> ConfigValue<List<? extends T>> list(String path, List<? extends T> def, Predicate<Object> validator, boolean allowEmpty) {
            // toml gives Integer or Long for whole numbers: elements follow the default's element type.
            Class<?> type = def.isEmpty() ? null : def.get(0).getClass();
            return new ConfigValue<>(this, path, def, null, o -> {
                if (!(o instanceof List<?> raw) || raw.isEmpty() && !allowEmpty) {
                    return null;
                }
                List<Object> out = new ArrayList<>();
                for (Object e : raw) {
                    if (type == Integer.class && e instanceof Long l && l == l.intValue()) {
                        e = l.intValue();
                    } else if (type == Double.class && (e instanceof Integer || e instanceof Long)) {
                        e = ((Number) e).doubleValue();
                    }
                    if (!validator.test(e)) {
                        return null;
                    }
                    out.add(e);
                }
                return Collections.unmodifiableList(out);
            });
        }

        private String take(String extra) {
            if (extra != null) {
                comment.add(extra);
            }
            String c = comment.isEmpty() ? null : String.join("\n", comment);
            comment.clear();
            return c;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(this);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final String path;
        final T def;
        final String comment;
        /** The value made valid (e.g. Long to Integer), or null when it is missing or invalid. */
        private final Function<Object, Object> check;
        private T cached;

        ConfigValue(Builder b, String name, T def, String range, Function<Object, Object> check) {
            List<String> p = new ArrayList<>(b.stack);
            p.add(name);
            this.path = String.join(".", p);
            this.def = def;
            this.comment = b.take(range);
            this.check = check;
            b.values.add(this);
        }

        Object fix(Object raw) {
            return raw == null ? null : check.apply(raw);
        }

        @SuppressWarnings("unchecked")
        void accept(CommentedConfig data) {
            Object v = data == null ? null : fix(data.get(path));
            cached = data == null ? null : v != null ? (T) v : def;
        }

        @Override
        public T get() {
            if (cached == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return cached;
        }

        public T getDefault() {
            return def;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder b, String name, int def, String range, Function<Object, Object> check) {
            super(b, name, def, range, check);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder b, String name, double def, String range, Function<Object, Object> check) {
            super(b, name, def, range, check);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder b, String name, boolean def, Function<Object, Object> check) {
            super(b, name, def, null, check);
        }
    }
}
