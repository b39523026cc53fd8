// Stand-in for Minecraft (not the game): a tool material.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    /** uses */
    int m_6609_();

    /** speed */
    float m_6624_();

    /** attack damage bonus */
    float m_6631_();

    /** level */
    int m_6604_();

    /** enchantment value */
    int m_6601_();

    /** repair ingredient */
    Ingredient m_6282_();
}
