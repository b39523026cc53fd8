/*
 * Checks the mod's custom tipped-arrow recipe, the dispenser behaviours of its three arrow items,
 * and the client renderers and item colours, after Launcher.load has registered the mod once for
 * the class. The recipe tests build grids with ring and look the recipe up fresh each time through
 * recipe(). The dispenser test fires into a Level of its own rather than the shared LEVEL, so the
 * entities it reads by index are the ones dispensed there, in dispense order.
 */
package com.jaltavia.amethysttoolsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.jaltavia.amethysttoolsmod.AmethystToolsMod.AmethystArrow;
import com.jaltavia.amethysttoolsmod.AmethystToolsMod.AmethystSpectralArrow;

import host.Launcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.PositionImpl;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

/** The tipped-arrow recipe, the dispensers and the client side of 001 and 002. */
class CraftingDispensersClientTest {
    /**
     * Shared by the recipe-matching calls and by assertTexture, which creates entities in it.
     */
    private static final Level LEVEL = new Level(false);
    /**
     * Built by passing a stack of Items.f_42739_ and Potions.POISON to PotionUtils.m_43549_, then
     * used as the centre ingredient in several grids.
     */
    private static final ItemStack POISON_POTION = PotionUtils.m_43549_(new ItemStack(Items.f_42739_), Potions.POISON);

    @BeforeAll
    static void load() throws Exception {
        // Must run before any test touches registries, Launcher.RECIPES or Launcher.ITEM_COLORS,
        // and @BeforeAll runs it once for the whole class.
        Launcher.load(AmethystToolsMod.class);
    }

    static CustomRecipe recipe() {
        // The cast throws ClassCastException if the key resolves to a recipe that is not a
        // CustomRecipe.
        return (CustomRecipe) Launcher.RECIPES.byKey(new ResourceLocation(AmethystToolsMod.MODID, "amethyst_tipped_arrow"));
    }

    /** Eight amethyst arrows around the centre. */
    static CraftingContainer ring(ItemStack centre) {
        CraftingContainer grid = new CraftingContainer(3, 3);
        // Index 4 is the middle of slots 0 to 8, so the other eight slots each get a separate
        // single-arrow stack.
        for (int slot = 0; slot < 9; slot++) grid.setItem(slot, slot == 4 ? centre : new ItemStack(AmethystToolsMod.ARROW.get()));
        return grid;
    }

    @Test
    void eightArrowsAroundALingeringPotionCraftEightTippedArrows() {
        CraftingContainer grid = ring(POISON_POTION);
        assertTrue(recipe().m_5818_(grid, LEVEL));
        ItemStack result = recipe().m_5874_(grid);
        assertSame(AmethystToolsMod.TIPPED_ARROW.get(), result.getItem());
        // Eight surrounding arrows give eight tipped arrows.
        assertEquals(8, result.getCount());
        assertSame(Potions.POISON, PotionUtils.m_43579_(result));
    }

    @Test
    void otherGridsDoNotMatch() {
        // Each grid below breaks exactly one condition: an emptied corner, a vanilla arrow in slot
        // 7, an iron ingot in the centre, or a 2x2 grid holding only four amethyst arrows.
        CraftingContainer emptySlot = ring(POISON_POTION);
        emptySlot.setItem(0, ItemStack.f_41583_);
        CraftingContainer vanillaArrow = ring(POISON_POTION);
        vanillaArrow.setItem(7, new ItemStack(Items.ARROW));
        CraftingContainer otherCentre = ring(new ItemStack(Items.IRON_INGOT));
        CraftingContainer small = new CraftingContainer(2, 2);
        for (int slot = 0; slot < 4; slot++) small.setItem(slot, new ItemStack(AmethystToolsMod.ARROW.get()));
        for (CraftingContainer grid : List.of(emptySlot, vanillaArrow, otherCentre, small))
            assertFalse(recipe().m_5818_(grid, LEVEL));
        // m_5874_ is called on a grid that did not match, and the stack it returns must still
        // satisfy m_41619_.
        assertTrue(recipe().m_5874_(otherCentre).m_41619_());
    }

    @Test
    void dispensersFireTheThreeArrowsAsProjectilesThatCanBePickedUp() {
        Level level = new Level(false);
        // Two arrows, so the later count check shows that one is consumed per dispense, 2 becoming
        // 1.
        ItemStack arrows = new ItemStack(AmethystToolsMod.ARROW.get(), 2);
        ItemStack tipped = PotionUtils.m_43549_(new ItemStack(AmethystToolsMod.TIPPED_ARROW.get()), Potions.POISON);
        ItemStack spectral = new ItemStack(AmethystToolsMod.SPECTRAL_ARROW.get());
        for (ItemStack stack : List.of(arrows, tipped, spectral))
            DispenserBlock.getBehavior(stack).dispense(level, new PositionImpl(1, 2, 3), stack);
        assertEquals(1, arrows.getCount());
        List<Entity> fired = level.getEntities();
        AmethystArrow arrow = (AmethystArrow) fired.get(0);
        // The first entity must sit at the dispense position 1, 2, 3, and its m_36789_ must read
        // 2.0.
        assertEquals(List.of(1.0, 2.0, 3.0, 2.0), List.of(arrow.m_20185_(), arrow.m_20186_(), arrow.m_20189_(), arrow.m_36789_()));
        // The second entity is also an AmethystArrow, and its m_7941_ stack must carry the poison
        // potion of the tipped stack.
        assertSame(Potions.POISON, PotionUtils.m_43579_(((AmethystArrow) fired.get(1)).m_7941_()));
        assertSame(AmethystSpectralArrow.class, fired.get(2).getClass());
        // Every dispensed arrow must allow pickup.
        for (Entity entity : fired) assertSame(AbstractArrow.Pickup.ALLOWED, ((AbstractArrow) entity).f_36705_);
    }

    @Test
    void theClientDrawsTheArrowsWithTheirTexturesAndTintsTheTippedArrow() {
        assertTexture(AmethystToolsMod.ARROW_ENTITY.get(), "amethyst_arrow");
        assertTexture(AmethystToolsMod.SPECTRAL_ARROW_ENTITY.get(), "amethyst_spectral_arrow");
        ItemStack tipped = PotionUtils.m_43549_(new ItemStack(AmethystToolsMod.TIPPED_ARROW.get()), Potions.POISON);
        assertEquals(-1, Launcher.ITEM_COLORS.getColor(tipped, 0));
        // Layer 0 must report -1, while layer 1 must report the fixed tint value 0x4E9331.
        assertEquals(0x4E9331, Launcher.ITEM_COLORS.getColor(tipped, 1));
    }

    /**
     * Gets the renderer from the type's provider with a new Context and reads the texture for an
     * entity created in LEVEL. The location must be modid:textures/models/<name>.png, and that
     * file must exist on the test classpath under /assets/<namespace>/<path>.
     */
    static <T extends Entity> void assertTexture(EntityType<T> type, String name) {
        ResourceLocation texture = EntityRenderers.getProvider(type).create(new EntityRendererProvider.Context()).m_5478_(type.create(LEVEL));
        assertEquals(new ResourceLocation(AmethystToolsMod.MODID, "textures/models/" + name + ".png"), texture);
        assertNotNull(CraftingDispensersClientTest.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()));
    }
}
