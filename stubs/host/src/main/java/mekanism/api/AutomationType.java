// Stand-in for Mekanism 10.4's AutomationType: who moves contents in or out.
package mekanism.api;

public enum AutomationType {
    EXTERNAL,
    MANUAL,
    INTERNAL
}
