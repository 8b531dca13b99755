// Stand-in for Forge 1.20.1's EventBus: listeners by event class, called by priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    /** The event type is found from the consumer's own type argument, as Forge does. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) {
            throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
        }
        add(new Listener(priority, type, (Consumer<Event>) consumer));
    }

    @Override
    public void register(Object target) {
        // Only a Class works here, and only its static methods; Forge also takes an instance and
        // subscribes its non-static methods.
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            // Annotated methods without exactly one parameter are skipped silently here, where
            // Forge throws IllegalArgumentException.
            if (subscribe == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1) {
                continue;
            }
            method.setAccessible(true);
            add(new Listener(subscribe.priority(), method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    /** Keeps the list in priority order; listeners of one priority keep the order they came in. */
    private synchronized void add(Listener listener) {
        int index = listeners.size();
        while (index > 0 && listeners.get(index - 1).priority.compareTo(listener.priority) > 0) {
            index--;
        }
        listeners.add(index, listener);
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type.isInstance(event)) {
                listener.action.accept(event);
            }
        }
        return false;
    }

    private record Listener(EventPriority priority, Class<?> type, Consumer<Event> action) {
    }
}
