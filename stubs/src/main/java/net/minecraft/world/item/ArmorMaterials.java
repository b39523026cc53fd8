// Stand-in for Minecraft (not the game): the game's armour materials.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Only three of the game's materials; leather, chainmail, gold and turtle are not defined here.
 */
public enum ArmorMaterials implements ArmorMaterial {
    IRON("iron", 15, new int[]{2, 5, 6, 2}, 9, 0, 0),
    DIAMOND("diamond", 33, new int[]{3, 6, 8, 3}, 10, 2, 0),
    NETHERITE("netherite", 37, new int[]{3, 6, 8, 3}, 15, 3, 0.1F);

    /** Durability of each slot, FEET, LEGS, CHEST, HEAD, for a multiplier of 1. */
    private static final int[] HEALTH_PER_SLOT = {13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;

    ArmorMaterials(String name, int durabilityMultiplier, int[] slotProtections, int enchantmentValue, float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.slotProtections = slotProtections;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public int m_7366_(EquipmentSlot slot) {
        return HEALTH_PER_SLOT[slot.ordinal() - EquipmentSlot.FEET.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int m_7365_(EquipmentSlot slot) {
        return slotProtections[slot.ordinal() - EquipmentSlot.FEET.ordinal()];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return new SoundEvent(new ResourceLocation("item.armor.equip_" + name));
    }

    @Override
    public Ingredient m_6230_() {
        // Always empty here; the game repairs these with iron ingots, diamonds and netherite
        // ingots.
        return Ingredient.EMPTY;
    }

    @Override
    public String m_6082_() {
        return name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }
}
