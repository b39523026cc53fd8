/*
 * Loads the mod beside lumberjack 2.4.0 and checks that lumberjack's own axe exists but no
 * amethyst copy of any tier is made.
 */
package com.jaltavia.amethysttoolsmod;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** A lumberjack version that 001 does not know loaded beside it. */
class LumberjackOtherVersionTest {
    @BeforeAll
    static void load() throws Exception {
        Launcher.load(AmethystToolsMod.class, "lumberjack=2.4.0");
    }

    @Test
    void noAxeIsCopied() {
        // Proves that lumberjack's items were registered, so the nulls below can only mean the mod
        // skipped the copies.
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("lumberjack:iron_lumberaxe")));
        for (String tier : new String[]{"iron", "diamond", "netherite"})
            assertNull(VanillaGearTest.item(tier + "_lumberaxe_amethyst"));
    }
}
