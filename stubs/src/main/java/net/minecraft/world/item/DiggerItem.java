// Stand-in for Minecraft (not the game): a digging tool; its damage is its own plus its tier's bonus.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class DiggerItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    protected DiggerItem(float damage, float speed, Tier tier, Properties properties) {
        super(tier, properties);
        this.attackDamage = damage + tier.m_6631_();
        this.attackSpeed = speed;
    }

    public float m_41008_() {
        return attackDamage;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return weaponModifiers(slot, attackDamage, attackSpeed);
    }
}
