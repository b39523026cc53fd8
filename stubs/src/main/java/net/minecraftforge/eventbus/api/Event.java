// Stand-in for Forge's event bus (not Forge itself): the base of every event.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class Event {
    /** The type argument of a generic event, such as the T of RegistryEvent.Register<T>; null for others. */
    public Type getGenericType() {
        return null;
    }
}
