/*
 * Loads the mod beside lumberjack 2.3.1, vanillahammers and vanillaexcavators and checks the
 * amethyst copies of their tools. For each copy it checks the item's class, its tier's class and
 * the tier's figures. The figures helper, also used by Lumberjack232Test, turns a tier into one
 * list so that a single assertEquals compares every value.
 */
package com.jaltavia.amethysttoolsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.melanx.morevanillalib.api.ToolType;
import de.melanx.morevanillalib.api.ranged.RangeItem;
import de.melanx.morevanillalib.api.ranged.RangeMaterials;
import host.Launcher;
import net.doubledoordev.lumberjack.items.ItemLumberAxe;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

/** lumberjack 2.3.1, vanillahammers and vanillaexcavators loaded beside 001. */
class OtherModsTest {
    @BeforeAll
    static void load() throws Exception {
        Launcher.load(AmethystToolsMod.class, "lumberjack=2.3.1", "vanillahammers", "vanillaexcavators");
    }

    /**
     * The order is m_6609_, m_6624_, m_6631_, m_6601_, m_6604_. RangeMaterials fills these from
     * durability, speed, attack damage bonus, enchantment value and harvest level, so List.of(300,
     * 7f, 3f, 19, 2) reads as durability 300 and harvest level 2. Ints and floats keep their boxed
     * types, so an expected 7 would not equal a float 7f.
     */
    static List<Number> figures(Tier tier) {
        return List.of(tier.m_6609_(), tier.m_6624_(), tier.m_6631_(), tier.m_6601_(), tier.m_6604_());
    }

    @Test
    void lumberjack231AxesAreCopiedOnAFilledInTier() {
        ItemLumberAxe axe = assertInstanceOf(ItemLumberAxe.class, VanillaGearTest.item("iron_lumberaxe_amethyst"));
        assertInstanceOf(Tiers.class, axe.m_43314_());
        assertEquals(List.of(300, 7f, 3f, 19, 2), figures(axe.m_43314_()));
        // The item's max damage follows its tier's durability, 300.
        assertEquals(300, axe.getMaxDamage());
    }

    @Test
    void hammersAndExcavatorsAreCopiedOnAStrongerMaterial() {
        RangeItem hammer = assertInstanceOf(RangeItem.class, VanillaGearTest.item("diamond_hammer_amethyst"));
        assertSame(ToolType.PICKAXE, hammer.getToolType());
        assertInstanceOf(RangeMaterials.class, hammer.m_43314_());
        assertEquals(List.of(1873, 9f, 5f, 15, 3), figures(hammer.m_43314_()));
        RangeItem excavator = assertInstanceOf(RangeItem.class, VanillaGearTest.item("iron_excavator_amethyst"));
        assertSame(ToolType.SHOVEL, excavator.getToolType());
        assertEquals(List.of(300, 7f, 4f, 19, 2), figures(excavator.m_43314_()));
    }
}
