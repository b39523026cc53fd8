// Stand-in for Minecraft (not the game): a crafting recipe whose rules are code, not a pattern.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;

public abstract class CustomRecipe implements Recipe<CraftingContainer> {
    /** The game names a recipe by its file; the stand-in's RecipeManager keeps that name beside it. */
    public CustomRecipe(ResourceLocation id) {
    }
}
