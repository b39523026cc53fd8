/*
 * Loads the mod alone and checks the amethyst copies it makes of the game's damageable tools and
 * armour. The item helper looks names up in the mod's own namespace, while the count test scans
 * every namespace. The tests read each copy's tier or armour material, attack modifier, slot and
 * damage. They also read its texture path, which must exist as a file on the test classpath.
 */
package com.jaltavia.amethysttoolsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraftforge.registries.ForgeRegistries;

class AmethystToolsModTest {
    @BeforeAll
    static void load() throws Exception {
        Launcher.load(AmethystToolsMod.class);
    }

    /**
     * Looks names up under AmethystToolsMod.MODID only, so items of other namespaces are not found
     * here.
     */
    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(AmethystToolsMod.MODID, name));
    }

    @Test
    void loadingRegistersClusterAndDust() {
        assertSame(item("amethyst_cluster"), AmethystToolsMod.CLUSTER.get());
        assertSame(item("amethyst_dust"), AmethystToolsMod.DUST.get());
    }

    @Test
    void copiesTheVanillaGearOnStrongerTiersAndMaterials() {
        SwordItem sword = assertInstanceOf(SwordItem.class, item("iron_sword_amethyst"));
        Tier tier = sword.m_43314_();
        // Here m_6604_ comes before m_6601_, so the last two values read 2 and then 14.
        assertEquals(List.of(300, 7f, 4f, 2, 14), List.of(tier.m_6609_(), tier.m_6624_(), tier.m_6631_(), tier.m_6604_(), tier.m_6601_()));
        assertEquals(7, sword.m_43299_());
        // Takes the first modifier under Attributes.f_22283_ for the main hand and compares its
        // double amount within 1e-6.
        assertEquals(-2.4, sword.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_).iterator().next().m_22218_(), 1e-6);
        ArmorItem chestplate = assertInstanceOf(ArmorItem.class, item("iron_chestplate_amethyst"));
        assertEquals(List.of(288, 7, 9, 0f), List.of(chestplate.getMaxDamage(), chestplate.m_40401_().m_7365_(EquipmentSlot.CHEST),
                chestplate.m_40401_().m_6646_(), chestplate.m_40401_().m_6651_()));
        // The stack, entity and type are all passed as null, so the copy's texture lookup must not
        // use them.
        String texture = chestplate.getArmorTexture(null, null, EquipmentSlot.CHEST, null);
        assertEquals("amethysttoolsmod:textures/models/iron_amethyst_layer_1.png", texture);
        // Turns "amethysttoolsmod:textures/models/iron_amethyst_layer_1.png" into
        // "/assets/amethysttoolsmod/textures/models/iron_amethyst_layer_1.png" and requires that
        // resource on the test classpath.
        assertNotNull(getClass().getResource("/assets/" + texture.replace(':', '/')));
    }

    @Test
    void copiesEveryDamageablePieceThroughItsOwnConstructor() {
        // Filters by path only, so any item in any namespace whose path ends in _amethyst counts
        // toward the 27.
        List<Item> copies = ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.getRegistryName().m_135815_().endsWith("_amethyst")).toList();
        assertEquals(27, copies.size());
        // An item that is neither tool nor armour, such as the iron ingot, gets no copy.
        assertNull(item("iron_ingot_amethyst"));
        // the float constructor keeps a half point of damage that the int one would drop
        assertEquals(6.5f, assertInstanceOf(ShovelItem.class, item("diamond_shovel_amethyst")).m_41008_());
        assertEquals(11, assertInstanceOf(AxeItem.class, item("netherite_axe_amethyst")).m_41008_());
        assertEquals(2, assertInstanceOf(HoeItem.class, item("iron_hoe_amethyst")).m_41008_());
        ArmorItem boots = assertInstanceOf(ArmorItem.class, item("netherite_boots_amethyst"));
        // Compares slot, durability and two material values in one list; 4f and 0.1f must stay
        // floats so the boxed values match exactly.
        assertEquals(List.of(EquipmentSlot.FEET, 577, 4f, 0.1f), List.of(boots.m_40402_(), boots.getMaxDamage(), boots.m_40401_().m_6651_(), boots.m_40401_().m_6649_()));
    }
}
