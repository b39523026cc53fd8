/*
 * Loads the mod alone and checks that its cluster, dust and arrow items are registered and that no
 * amethyst_cluster_lv2 item exists. It also checks that the arrow entity types and the tipped
 * arrow recipe serializer found by name are the objects the mod's RegistryObjects hold.
 */
package com.jaltavia.amethysttoolsmod;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class AmethystToolsModTest {
    @BeforeAll
    static void load() throws Exception {
        Launcher.load(AmethystToolsMod.class);
    }

    @Test
    void loadingRegistersItsObjects() {
        for (String name : List.of("amethyst_cluster", "amethyst_dust", "amethyst_arrow", "amethyst_tipped_arrow", "amethyst_spectral_arrow"))
            assertNotNull(VanillaGearTest.item(name), name);
        // assertSame checks identity: each RegistryObject must give the very instance the registry
        // holds, not an equal one.
        assertSame(VanillaGearTest.item("amethyst_cluster"), AmethystToolsMod.CLUSTER.get());
        assertSame(VanillaGearTest.item("amethyst_dust"), AmethystToolsMod.DUST.get());
        assertNull(VanillaGearTest.item("amethyst_cluster_lv2"));
        assertSame(AmethystToolsMod.ARROW_ENTITY.get(), ForgeRegistries.ENTITIES.getValue(new ResourceLocation(AmethystToolsMod.MODID, "amethyst_arrow_entity")));
        assertSame(AmethystToolsMod.SPECTRAL_ARROW_ENTITY.get(), ForgeRegistries.ENTITIES.getValue(new ResourceLocation(AmethystToolsMod.MODID, "amethyst_spectral_arrow_entity")));
        assertSame(AmethystToolsMod.TIPPED_ARROW_RECIPE.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(AmethystToolsMod.MODID, "crafting_special_amethysttippedarrow")));
    }
}
