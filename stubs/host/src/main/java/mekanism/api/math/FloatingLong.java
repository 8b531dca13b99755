// Stand-in for Mekanism 10.4's FloatingLong: a plain non-negative number.
package mekanism.api.math;

public final class FloatingLong implements Comparable<FloatingLong> {
    public static final FloatingLong ZERO = new FloatingLong(0);
    /**
     * A clamped double here, not Mekanism's fixed-point long with four decimal places, so large
     * values lose precision.
     */
    private final double value;

    private FloatingLong(double value) {
        this.value = Math.max(0, value);
    }

    public static FloatingLong create(long value) {
        return new FloatingLong(value);
    }

    public static FloatingLong create(double value) {
        return new FloatingLong(value);
    }

    public boolean isZero() {
        return value == 0;
    }

    public boolean smallerThan(FloatingLong other) {
        return value < other.value;
    }

    /** Never below zero. */
    public FloatingLong subtract(FloatingLong other) {
        return new FloatingLong(value - other.value);
    }

    public FloatingLong add(FloatingLong other) {
        return new FloatingLong(value + other.value);
    }

    public double doubleValue() {
        return value;
    }

    @Override
    public int compareTo(FloatingLong other) {
        return Double.compare(value, other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FloatingLong f && f.value == value;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
