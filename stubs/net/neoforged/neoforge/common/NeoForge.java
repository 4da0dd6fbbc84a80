// Stand-in for NeoForge's game event bus.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class NeoForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Consumer<Object>> listeners = new ArrayList<>();

        public <T> void addListener(Class<T> type, Consumer<T> listener) {
            listeners.add(event -> {
                if (type.isInstance(event)) listener.accept(type.cast(event));
            });
        }

        /**
         * Ignores priority and cancellation, which NeoForge's bus honors.
         */
        public void post(Object event) {
            listeners.forEach(listener -> listener.accept(event));
        }
    }
}
