// Stand-in for Minecraft (not the game): an item of a tier, as durable as its tier makes it.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties.durability(tier.m_6609_()));
        this.tier = tier;
    }

    public Tier m_43314_() {
        return tier;
    }

    /** What a weapon or tool adds in the main hand: its damage and its attack speed. */
    static Multimap<Attribute, AttributeModifier> weaponModifiers(EquipmentSlot slot, float damage, float speed) {
        return slot != EquipmentSlot.MAINHAND ? ImmutableMultimap.of() : ImmutableMultimap.of(
                Attributes.ATTACK_DAMAGE, new AttributeModifier("Weapon modifier", damage),
                Attributes.f_22283_, new AttributeModifier("Weapon modifier", speed));
    }
}
