// Stand-in for Forge (not Forge itself): a registry of named objects, in the order they were added.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<?> superType;
    private final List<V> entries = new ArrayList<>();
    private final Map<ResourceLocation, V> byName = new HashMap<>();

    public ForgeRegistry(String name, Class<?> superType) {
        this.name = new ResourceLocation(name);
        this.superType = superType;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public Class<?> getRegistrySuperType() {
        return superType;
    }

    @Override
    public void register(V value) {
        entries.add(value);
        // An unnamed entry is filed under null here, whereas Forge refuses it.
        byName.put(getKey(value), value);
    }

    @Override
    public Collection<V> getValues() {
        return List.copyOf(entries);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown key gives null here, whereas a Forge registry with a default, such as air for
        // items, returns that default.
        return byName.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return ((ForgeRegistryEntry<?>) value).getRegistryName();
    }

    /** Walks the entries by index, so an entry registered while iterating does not break it. */
    @Override
    public Iterator<V> iterator() {
        return new Iterator<>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < entries.size();
            }

            @Override
            public V next() {
                return entries.get(next++);
            }
        };
    }
}
