// Stand-in for Mekanism 10.4's RelativeSide: a side seen from the machine's front.
package mekanism.api;

public enum RelativeSide {
    FRONT,
    LEFT,
    RIGHT,
    BACK,
    TOP,
    BOTTOM
}
