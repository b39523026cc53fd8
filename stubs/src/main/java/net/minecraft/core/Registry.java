// Stand-in for Minecraft (not the game): a registry of the game's own named values.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.alchemy.Potion;

public class Registry<T> {
    /** POTION */
    public static final Registry<Potion> f_122828_ = new Registry<>();
    private final Map<ResourceLocation, T> byName = new HashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public <V extends T> V register(String name, V value) {
        byName.put(new ResourceLocation(name), value);
        byValue.put(value, new ResourceLocation(name));
        return value;
    }

    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    /**
     * An unknown name gives null in this stub, while the game's defaulted potion registry gives
     * its empty potion instead.
     */
    public T get(ResourceLocation name) {
        return byName.get(name);
    }
}
