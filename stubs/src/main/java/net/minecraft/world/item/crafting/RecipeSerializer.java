// Stand-in for Minecraft (not the game): makes the recipes of one type from their data files.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    T fromJson(ResourceLocation id, JsonObject json);
}
