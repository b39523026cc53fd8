// Stand-in for Minecraft and Forge (not the game): an item, its tab, durability and attribute modifiers.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    private final CreativeModeTab category;
    private final int maxDamage;

    public Item(Properties properties) {
        this.category = properties.category;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public boolean m_41465_() {
        return maxDamage > 0;
    }

    public CreativeModeTab m_41471_() {
        return category;
    }

    /**
     * Always COMMON; the game reads the rarity from the item's properties and raises it for
     * enchanted stacks.
     */
    public Rarity m_41460_(ItemStack stack) {
        return Rarity.COMMON;
    }

    /**
     * Always false; the game gives the glint to enchanted stacks.
     */
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    /** Forge: the armour texture for the slot, null unless overridden. */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    public static class Properties {
        private CreativeModeTab category;
        private int maxDamage;

        public Properties m_41491_(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
