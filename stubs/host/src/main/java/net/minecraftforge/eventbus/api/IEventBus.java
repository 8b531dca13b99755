// Stand-in for Forge 1.20.1's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    /** Subscribes the static @SubscribeEvent methods of a class. */
    void register(Object target);

    boolean post(Event event);
}
