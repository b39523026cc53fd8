// Stand-in for Minecraft (not the game).
package net.minecraft.world.item.enchantment;

public class Enchantments {
    /** INFINITY_ARROWS */
    public static final Enchantment f_44952_ = new Enchantment();
}
