// Stand-in for Minecraft (not the game): an entity's synced values, each defined once before use.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
    }

    /** Ids are counted per class, on from the last id of the nearest class above it that has any, as the game counts them. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        Class<?> type = owner;
        while (type != Entity.class && !LAST_IDS.containsKey(type)) type = type.getSuperclass();
        int id = LAST_IDS.getOrDefault(type, -1) + 1;
        LAST_IDS.put(owner, id);
        return new EntityDataAccessor<>(id, serializer);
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

    /** The ids this entity syncs, as a client reads them. */
    public Set<Integer> ids() {
        return values.keySet();
    }

    private Object defined(EntityDataAccessor<?> key) {
        Object value = values.get(key.id());
        if (value == null) throw new IllegalArgumentException("Unknown data id " + key.id());
        return value;
    }
}
