// Stand-in for Minecraft (not the game).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** The enchantment's level on the stack, 0 when absent. */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.getEnchantmentLevel(enchantment);
    }
}
