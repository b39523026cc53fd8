// Stand-in for Forge (not Forge itself): the events in which the registries are filled.
package net.minecraftforge.event;

import java.lang.reflect.Type;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent extends Event {
    /** Reaches only the listeners of its own T. */
    public static class Register<T> extends RegistryEvent {
        private final IForgeRegistry<T> registry;

        public Register(IForgeRegistry<T> registry) {
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }

        @Override
        public Type getGenericType() {
            return registry.getRegistrySuperType();
        }
    }
}
