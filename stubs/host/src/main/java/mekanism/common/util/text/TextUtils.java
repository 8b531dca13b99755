// Stand-in for Mekanism 10.4's TextUtils, written from this mod's calls.
package mekanism.common.util.text;

public final class TextUtils {
    private TextUtils() {
    }

    /** A whole number with grouped thousands. */
    public static String format(long value) {
        return String.format("%,d", value);
    }
}
