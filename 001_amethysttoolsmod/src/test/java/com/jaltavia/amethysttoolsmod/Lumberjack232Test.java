/*
 * Loads the mod beside lumberjack 2.3.2 and checks that the netherite lumberaxe copy is an
 * ItemLumberAxe whose tier gives the expected figures.
 */
package com.jaltavia.amethysttoolsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Launcher;
import net.doubledoordev.lumberjack.items.ItemLumberAxe;

/** lumberjack 2.3.2 loaded beside 001. */
class Lumberjack232Test {
    @BeforeAll
    static void load() throws Exception {
        Launcher.load(AmethystToolsMod.class, "lumberjack=2.3.2");
    }

    @Test
    void axesAreCopiedOnTheWrappedTier() {
        ItemLumberAxe axe = assertInstanceOf(ItemLumberAxe.class, VanillaGearTest.item("netherite_lumberaxe_amethyst"));
        // Only the tier's figures are compared here; its class is not asserted.
        assertEquals(List.of(2437, 10f, 6f, 20, 4), OtherModsTest.figures(axe.m_43314_()));
    }
}
