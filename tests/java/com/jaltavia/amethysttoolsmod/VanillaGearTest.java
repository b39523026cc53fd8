/*
 * Loads the mod once, then looks up its "_amethyst" items by registry name under the mod id. It
 * checks that they have the expected vanilla item classes, tier and armour-material numbers,
 * attack-speed modifier and armour texture paths.
 */
package com.jaltavia.amethysttoolsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraftforge.registries.ForgeRegistries;

/** The "_amethyst" copies of the vanilla gear in 001 and 002. */
class VanillaGearTest {
    @BeforeAll
    static void load() throws Exception {
        Launcher.load(AmethystToolsMod.class);
    }

    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(AmethystToolsMod.MODID, name));
    }

    @Test
    void copiesTheVanillaGearOnStrongerTiersAndMaterials() {
        SwordItem sword = assertInstanceOf(SwordItem.class, item("iron_sword_amethyst"));
        Tier tier = sword.m_43314_();
        // The list mixes Integer and Float elements, and List.equals compares element by element
        // with equals, so each literal must match its getter's boxed type: 7f equals a Float 7.0
        // but not an Integer 7.
        assertEquals(List.of(300, 7f, 4f, 2, 19), List.of(tier.m_6609_(), tier.m_6624_(), tier.m_6631_(), tier.m_6604_(), tier.m_6601_()));
        assertEquals(7, sword.m_43299_());
        // Reads the first modifier for attribute f_22283_ in the main hand, which must equal -2.4
        // within 1e-6.
        assertEquals(-2.4, sword.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_).iterator().next().m_22218_(), 1e-6);
        assertEquals(10, assertInstanceOf(AxeItem.class, item("iron_axe_amethyst")).m_41008_());
        ArmorItem chestplate = assertInstanceOf(ArmorItem.class, item("iron_chestplate_amethyst"));
        // The material's name "iron_amethyst" is also the prefix of the texture file names checked
        // below.
        assertEquals("iron_amethyst", chestplate.m_40401_().m_6082_());
        // For this chestplate, getMaxDamage and the material's m_7366_ for the chest slot must
        // both be 288.
        assertEquals(List.of(288, 288, 7, 14, 0f), List.of(chestplate.getMaxDamage(), chestplate.m_40401_().m_7366_(EquipmentSlot.CHEST),
                chestplate.m_40401_().m_7365_(EquipmentSlot.CHEST), chestplate.m_40401_().m_6646_(), chestplate.m_40401_().m_6651_()));
        assertEquals(3, ((ArmorItem) item("diamond_helmet_amethyst")).m_40401_().m_6651_());
        // Only the slot argument is given, and leggings must resolve to layer_2, while the
        // chestplate below resolves to layer_1.
        assertEquals("amethysttoolsmod:textures/models/iron_amethyst_layer_2.png", item("iron_leggings_amethyst").getArmorTexture(null, null, EquipmentSlot.LEGS, null));
        String texture = chestplate.getArmorTexture(null, null, EquipmentSlot.CHEST, null);
        assertEquals("amethysttoolsmod:textures/models/iron_amethyst_layer_1.png", texture);
        // Turns "namespace:path" into "/assets/namespace/path" so that the texture file is found
        // on the classpath.
        assertNotNull(getClass().getResource("/assets/" + texture.replace(':', '/')));
    }
}
