// Stand-in for Mekanism 10.4's MathUtils.
package mekanism.api.math;

public final class MathUtils {
    private MathUtils() {
    }

    public static long clampToLong(double value) {
        return value >= Long.MAX_VALUE ? Long.MAX_VALUE : value <= Long.MIN_VALUE ? Long.MIN_VALUE : (long) value;
    }
}
