// Stand-in for Minecraft (not the game): a sword; its damage is its own plus its tier's bonus.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class SwordItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int damage, float speed, Properties properties) {
        super(tier, properties);
        this.attackDamage = damage + tier.m_6631_();
        this.attackSpeed = speed;
    }

    public float m_43299_() {
        return attackDamage;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return weaponModifiers(slot, attackDamage, attackSpeed);
    }
}
