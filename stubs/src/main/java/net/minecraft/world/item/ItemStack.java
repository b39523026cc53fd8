// Stand-in for Minecraft and Forge (not the game): a number of one item, with its saved data and enchantments.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /**
     * Kept in a map apart from the tag, so it is not saved; the game keeps enchantments as a list
     * in the stack's tag.
     */
    public void enchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    /** Forge: the enchantment's level on the stack, 0 when absent. */
    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }
}
