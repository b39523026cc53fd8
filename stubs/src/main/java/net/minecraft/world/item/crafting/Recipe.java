// Stand-in for Minecraft (not the game): a recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C> {
    /** matches */
    boolean m_5818_(C container, Level level);

    /** assemble */
    ItemStack m_5874_(C container);

    /** canCraftInDimensions */
    boolean m_8004_(int width, int height);

    /** getSerializer */
    RecipeSerializer<?> m_7707_();
}
