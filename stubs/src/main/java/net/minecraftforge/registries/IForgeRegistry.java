// Stand-in for Forge (not Forge itself): a registry of named objects.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceLocation getRegistryName();

    Class<?> getRegistrySuperType();

    /** Adds an entry under the registry name it carries. */
    void register(V value);

    Collection<V> getValues();

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);
}
