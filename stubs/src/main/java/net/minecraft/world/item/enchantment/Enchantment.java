// Stand-in for Minecraft (not the game): a kind of enchantment.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
