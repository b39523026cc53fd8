// Stand-in for Minecraft (not the game): an entity's synced values, each defined once before use.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.id());
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return (T) defined(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        defined(key);
        values.put(key.id(), value);
    }

    private Object defined(EntityDataAccessor<?> key) {
        Object value = values.get(key.id());
        if (value == null) throw new IllegalArgumentException("Unknown data id " + key.id());
        return value;
    }
}
