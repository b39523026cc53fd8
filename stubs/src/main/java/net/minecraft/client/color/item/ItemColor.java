// Stand-in for Minecraft's client (not the game): an item's tint for each layer of its model.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

public interface ItemColor {
    int getColor(ItemStack stack, int layer);
}
