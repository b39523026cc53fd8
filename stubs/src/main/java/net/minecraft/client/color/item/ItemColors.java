// Stand-in for Minecraft's client (not the game): the items' tints.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
    private final Map<Item, ItemColor> colors = new HashMap<>();

    public void m_92689_(ItemColor color, ItemLike... items) {
        for (ItemLike item : items) colors.put(item.asItem(), color);
    }

    /** The stack's tint for the layer, -1 (none) when its item has no colour handler. */
    public int getColor(ItemStack stack, int layer) {
        ItemColor color = colors.get(stack.getItem());
        return color == null ? -1 : color.getColor(stack, layer);
    }
}
