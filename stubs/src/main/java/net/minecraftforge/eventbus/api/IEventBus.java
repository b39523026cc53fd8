// Stand-in for Forge's event bus (not Forge itself).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The listener gets the events of the type its Consumer takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** A class: its static @SubscribeEvent methods become listeners. */
    void register(Object target);

    void post(Event event);
}
