// Stand-in for Forge (not Forge itself): an object that a registry holds under a name.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        registryName = name;
        return (V) this;
    }

    /** A name without a colon takes the namespace of the mod whose code is running. */
    public final V setRegistryName(String name) {
        return setRegistryName(name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(FMLJavaModLoadingContext.activeNamespace(), name));
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
