/*
 * Loads the mod with no other mod beside it, then checks what it registers and what it logs. The
 * handler added in load() copies each log message into LOG before the mod loads. The second test
 * can then look for the notice logged for each missing mod. The first test checks the mod's items
 * and the levelled cluster's flags. It also checks that the entity types and the recipe serializer
 * found by name are the objects the mod's RegistryObjects hold.
 */
package com.jaltavia.amethysttoolsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;

class AmethystToolsModTest {
    /**
     * Static and never cleared: load() fills it once, and the tests only read it afterwards.
     */
    private static final List<String> LOG = new ArrayList<>();

    @BeforeAll
    static void load() throws Exception {
        // The handler has to be attached before Launcher.load, or the messages logged while the
        // mod loads would be missed.
        AmethystToolsMod.LOGGER.addHandler(new Handler() {
            public void publish(LogRecord record) {
                // getMessage gives the raw text before any formatting, so the tests compare whole
                // strings such as "lumberjack IS NOT LOADED FOR DEPENDENCY!!!".
                LOG.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        Launcher.load(AmethystToolsMod.class);
    }

    @Test
    void loadingRegistersItsObjects() {
        for (String name : List.of("amethyst_cluster", "amethyst_dust", "amethyst_arrow", "amethyst_tipped_arrow", "amethyst_spectral_arrow"))
            assertNotNull(VanillaGearTest.item(name), name);
        Item levelled = VanillaGearTest.item("amethyst_cluster_lv2");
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
        // Checks the path of every registered item in any namespace, so neither an amethyst copy
        // nor the other mods' own tools may exist.
        assertTrue(ForgeRegistries.ITEMS.getValues().stream().map(item -> item.getRegistryName().m_135815_())
                .noneMatch(name -> name.matches(".*(lumberaxe|hammer|excavator).*")));
    }
}
