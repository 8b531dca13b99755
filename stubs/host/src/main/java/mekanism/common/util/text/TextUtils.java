// Stand-in for Mekanism 10.4's TextUtils.
package mekanism.common.util.text;

public final class TextUtils {
    private TextUtils() {
    }

    /** A whole number with grouped thousands. */
    public static String format(long value) {
        return String.format("%,d", value);
    }
}
