// Stand-in for Forge 1.18 (not Forge itself): 1.18 keeps RegistryObject here; it extends 1.17's so that both accept it.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> extends net.minecraftforge.fmllegacy.RegistryObject<T> {
    RegistryObject(ResourceLocation name) {
        super(name);
    }

    void set(T value) {
        this.value = value;
    }
}
