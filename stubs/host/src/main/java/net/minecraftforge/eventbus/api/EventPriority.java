// Stand-in for Forge 1.20.1's EventPriority: listeners run from highest to lowest.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
