// Stand-in for Forge's event bus: calls the @SubscribeEvent methods registered on it with each event posted.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /** Registers an object's @SubscribeEvent instance methods, or a Class's static ones. */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                // No parameter-count check here; Forge rejects subscribers lacking exactly one
                // argument.
                Class<?> eventType = method.getParameterTypes()[0];
                listeners.add(event -> {
                    if (eventType.isInstance(event)) {
                        try {
                            method.invoke(statics ? null : target, event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs listeners in registration order; Forge's bus orders them by priority first.
     */
    public void post(Event event) {
        for (Consumer<Event> listener : listeners) {
            listener.accept(event);
        }
    }
}
