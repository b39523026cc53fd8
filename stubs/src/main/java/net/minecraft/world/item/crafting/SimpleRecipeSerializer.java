// Stand-in for Minecraft (not the game): makes a recipe that takes nothing from its file but its name.
package net.minecraft.world.item.crafting;

import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class SimpleRecipeSerializer<T extends Recipe<?>> extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<T> {
    private final Function<ResourceLocation, T> constructor;

    public SimpleRecipeSerializer(Function<ResourceLocation, T> constructor) {
        this.constructor = constructor;
    }

    @Override
    public T fromJson(ResourceLocation id, JsonObject json) {
        return constructor.apply(id);
    }
}
