package com.jaltavia.amethysttoolsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraftforge.registries.ForgeRegistries;

class AmethystToolsModTest {
    private static final List<String> LOG = new ArrayList<>();

    @BeforeAll
    static void load() throws Exception {
        AmethystToolsMod.LOGGER.addHandler(new Handler() {
            public void publish(LogRecord record) {
                LOG.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        Launcher.load(AmethystToolsMod.class);
    }

    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(AmethystToolsMod.MODID, name));
    }

    @Test
    void loadingRegistersItsObjects() {
        for (String name : List.of("amethyst_cluster", "amethyst_dust", "amethyst_arrow", "amethyst_tipped_arrow", "amethyst_spectral_arrow"))
            assertNotNull(item(name), name);
        Item levelled = item("amethyst_cluster_lv2");
        assertTrue(levelled.m_5812_(new ItemStack(levelled)));
        assertEquals(Rarity.UNCOMMON, levelled.m_41460_(new ItemStack(levelled)));
        assertSame(AmethystToolsMod.ARROW_ENTITY.get(), ForgeRegistries.ENTITIES.getValue(new ResourceLocation(AmethystToolsMod.MODID, "amethyst_arrow_entity")));
        assertSame(AmethystToolsMod.SPECTRAL_ARROW_ENTITY.get(), ForgeRegistries.ENTITIES.getValue(new ResourceLocation(AmethystToolsMod.MODID, "amethyst_spectral_arrow_entity")));
        assertSame(AmethystToolsMod.TIPPED_ARROW_RECIPE.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(AmethystToolsMod.MODID, "crafting_special_amethysttippedarrow")));
    }

    @Test
    void withoutTheOtherModsNoCopyOfTheirToolsIsAdded() {
        for (String mod : List.of("lumberjack", "vanillahammers", "vanillaexcavators"))
            assertTrue(LOG.contains(mod + " IS NOT LOADED FOR DEPENDENCY!!!"), mod);
        assertTrue(ForgeRegistries.ITEMS.getValues().stream().map(item -> item.getRegistryName().m_135815_())
                .noneMatch(name -> name.matches(".*(lumberaxe|hammer|excavator).*")));
    }

    @Test
    void copiesTheVanillaGearOnStrongerTiersAndMaterials() {
        SwordItem sword = assertInstanceOf(SwordItem.class, item("iron_sword_amethyst"));
        Tier tier = sword.m_43314_();
        assertEquals(List.of(300, 7f, 4f, 2, 19), List.of(tier.m_6609_(), tier.m_6624_(), tier.m_6631_(), tier.m_6604_(), tier.m_6601_()));
        assertEquals(7, sword.m_43299_());
        assertEquals(-2.4, sword.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_).iterator().next().m_22218_(), 1e-6);
        assertEquals(10, assertInstanceOf(AxeItem.class, item("iron_axe_amethyst")).m_41008_());
        ArmorItem chestplate = assertInstanceOf(ArmorItem.class, item("iron_chestplate_amethyst"));
        assertEquals("iron_amethyst", chestplate.m_40401_().m_6082_());
        assertEquals(List.of(288, 288, 7, 14, 0f), List.of(chestplate.getMaxDamage(), chestplate.m_40401_().m_7366_(EquipmentSlot.CHEST),
                chestplate.m_40401_().m_7365_(EquipmentSlot.CHEST), chestplate.m_40401_().m_6646_(), chestplate.m_40401_().m_6651_()));
        assertEquals(3, ((ArmorItem) item("diamond_helmet_amethyst")).m_40401_().m_6651_());
        assertEquals("amethysttoolsmod:textures/models/iron_amethyst_layer_2.png", item("iron_leggings_amethyst").getArmorTexture(null, null, EquipmentSlot.LEGS, null));
        String texture = chestplate.getArmorTexture(null, null, EquipmentSlot.CHEST, null);
        assertEquals("amethysttoolsmod:textures/models/iron_amethyst_layer_1.png", texture);
        assertNotNull(getClass().getResource("/assets/" + texture.replace(':', '/')));
    }
}
