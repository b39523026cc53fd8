// Stand-in for Forge's event bus (not Forge itself).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), null, (Consumer<Event>) listener));
    }

    @Override
    public void register(Object target) {
        // Only a Class is accepted here, whereas Forge also takes an object and registers its
        // non-static @SubscribeEvent methods.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            Type parameter = method.getGenericParameterTypes()[0];
            Type generic = parameter instanceof ParameterizedType p ? raw(p.getActualTypeArguments()[0]) : null;
            listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    /** A generic event reaches only the listeners of its own type argument. */
    @Override
    public void post(Event event) {
        // Listeners run in the order they were added; this stub has none of the priorities or
        // cancelling that Forge's bus has.
        for (Listener listener : List.copyOf(listeners))
            if (listener.type().isInstance(event) && (listener.generic() == null || listener.generic() == raw(event.getGenericType())))
                listener.call().accept(event);
    }

    private static Type raw(Type type) {
        return type instanceof ParameterizedType p ? p.getRawType() : type;
    }
}
