// Stand-in for Forge 1.17 (not Forge itself): a reference to a registry entry that is filled when its registry event fires.
package net.minecraftforge.fmllegacy;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    protected T value;

    protected RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }

    public ResourceLocation getId() {
        return name;
    }
}
