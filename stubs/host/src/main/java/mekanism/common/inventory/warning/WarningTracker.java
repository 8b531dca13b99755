// Stand-in for Mekanism 10.4's WarningTracker: here only the kinds of warning a screen shows.
package mekanism.common.inventory.warning;

public class WarningTracker {
    public enum WarningType {
        NO_MATCHING_RECIPE,
        NO_SPACE_IN_OUTPUT,
        NOT_ENOUGH_ENERGY
    }
}
