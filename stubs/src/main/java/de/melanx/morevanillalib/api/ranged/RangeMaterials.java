// Stand-in for the morevanillalib library (not that library): the ranged tools' materials, as much as 001 reads.
package de.melanx.morevanillalib.api.ranged;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Each material copies all six figures once, at construction, from the vanilla tier of the same
 * name, so iron, diamond and netherite here match those tiers exactly.
 */
public enum RangeMaterials implements Tier {
    IRON(Tiers.IRON),
    DIAMOND(Tiers.DIAMOND),
    NETHERITE(Tiers.NETHERITE);

    private final int harvestLevel;
    private final int durability;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;
    private final Ingredient repairMaterial;

    RangeMaterials(Tier tier) {
        this.harvestLevel = tier.m_6604_();
        this.durability = tier.m_6609_();
        this.speed = tier.m_6624_();
        this.attackDamageBonus = tier.m_6631_();
        this.enchantmentValue = tier.m_6601_();
        this.repairMaterial = tier.m_6282_();
    }

    @Override
    public int m_6609_() {
        return durability;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return attackDamageBonus;
    }

    @Override
    public int m_6604_() {
        return harvestLevel;
    }

    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        return repairMaterial;
    }
}
