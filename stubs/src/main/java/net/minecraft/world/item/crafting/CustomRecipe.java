// Stand-in for Minecraft (not the game): a crafting recipe whose rules are code, not a pattern.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;

public abstract class CustomRecipe implements Recipe<CraftingContainer> {
    private final ResourceLocation id;

    public CustomRecipe(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }
}
