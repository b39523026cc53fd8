// Stand-in for Minecraft (not the game): a crafting grid, its slots numbered column + row * width.
package net.minecraft.world.inventory;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class CraftingContainer {
    private final int width;
    private final int height;
    private final ItemStack[] items;

    public CraftingContainer(int width, int height) {
        this.width = width;
        this.height = height;
        this.items = new ItemStack[width * height];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_39346_() {
        return height;
    }

    public int m_39347_() {
        return width;
    }

    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    /**
     * Only stores the stack; the game's grid also tells its menu that the slots changed.
     */
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }
}
