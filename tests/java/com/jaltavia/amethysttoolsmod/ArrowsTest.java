package com.jaltavia.amethysttoolsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.jaltavia.amethysttoolsmod.AmethystToolsMod.AmethystArrow;
import com.jaltavia.amethysttoolsmod.AmethystToolsMod.AmethystSpectralArrow;

import host.Launcher;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

/** The bow shot, tipped and spectral arrows of 001 and 002, driven as the game drives them. */
class ArrowsTest {
    /**
     * A shared custom effect; the tests expect it to reach the target and the pickup stack
     * unchanged, unlike the potion's own effect.
     */
    private static final MobEffectInstance SPEED = new MobEffectInstance(MobEffects.SPEED, 100);

    @BeforeAll
    static void load() throws Exception {
        // Must run before any test, because RegistryObject.get() throws until its registry event
        // has filled it, and every AmethystToolsMod.X.get() below depends on that.
        Launcher.load(AmethystToolsMod.class);
    }

    /**
     * With no effects m_43552_ hands the stack back untouched, so tipped(Potions.POISON) carries
     * only the Potion key.
     */
    static ItemStack tipped(Potion potion, MobEffectInstance... effects) {
        ItemStack stack = PotionUtils.m_43549_(new ItemStack(AmethystToolsMod.TIPPED_ARROW.get()), potion);
        return PotionUtils.m_43552_(stack, List.of(effects));
    }

    /**
     * If the item spawns another entity class, type.cast fails with a ClassCastException; a stack
     * whose item is not an ArrowItem fails at the earlier cast.
     */
    static <T> T shoot(Level level, ItemStack stack, Class<T> type) {
        return type.cast(((ArrowItem) stack.getItem()).m_6394_(level, stack, new Player(level)));
    }

    /**
     * The copy is made in the same level as the original, so only what m_7380_ writes and m_7378_
     * reads carries over.
     */
    static AmethystArrow reload(AmethystArrow arrow) {
        CompoundTag saved = new CompoundTag();
        arrow.m_7380_(saved);
        AmethystArrow loaded = AmethystToolsMod.ARROW_ENTITY.get().create(arrow.f_19853_);
        loaded.m_7378_(saved);
        return loaded;
    }

    @Test
    void aBowShotGivesAmethystArrowsThatInfinityKeeps() {
        Level level = new Level(false);
        assertEquals(5.0, shoot(level, new ItemStack(AmethystToolsMod.ARROW.get()), AmethystArrow.class).m_36789_());
        assertEquals(5.0, shoot(level, new ItemStack(AmethystToolsMod.SPECTRAL_ARROW.get()), AmethystSpectralArrow.class).m_36789_());
        ItemStack infinityBow = new ItemStack(Items.BOW);
        // Level 1 of INFINITY_ARROWS is enough for isInfinite to hold on all three arrow items; a
        // plain bow must give false.
        infinityBow.enchant(Enchantments.f_44952_, 1);
        for (Item item : List.of(AmethystToolsMod.ARROW.get(), AmethystToolsMod.TIPPED_ARROW.get(), AmethystToolsMod.SPECTRAL_ARROW.get())) {
            assertTrue(((ArrowItem) item).isInfinite(new ItemStack(item), infinityBow, new Player(level)));
            assertFalse(((ArrowItem) item).isInfinite(new ItemStack(item), new ItemStack(Items.BOW), new Player(level)));
        }
    }

    @Test
    void aTippedShotCarriesItsPotionAndEffectsOntoTheTargetAndThePickup() {
        Level level = new Level(false);
        AmethystArrow arrow = shoot(level, tipped(Potions.POISON, SPEED), AmethystArrow.class);
        // The expected colour is m_43564_ over the potion's effect followed by SPEED, the same
        // order m_43561_ uses for a stack.
        assertEquals(PotionUtils.m_43564_(List.of(new MobEffectInstance(MobEffects.POISON, 900), SPEED)), arrow.getColor());
        Player target = new Player(level);
        arrow.onHitEntity(target);
        // The potion's 900 ticks arrive as 112, an eighth rounded down, while the custom SPEED
        // keeps its 100; a Set ignores the order in which they are applied.
        assertEquals(Set.of(new MobEffectInstance(MobEffects.POISON, 112), SPEED), Set.copyOf(target.getActiveEffects()));
        ItemStack pickup = arrow.m_7941_();
        assertSame(AmethystToolsMod.TIPPED_ARROW.get(), pickup.getItem());
        assertSame(Potions.POISON, PotionUtils.m_43579_(pickup));
        // Only the custom effect is expected, so the potion's effect must not be copied in among
        // the custom ones.
        assertEquals(List.of(SPEED), PotionUtils.m_43571_(pickup));
        // A tipped-arrow stack with no potion and no effects picks up as the plain ARROW.
        assertSame(AmethystToolsMod.ARROW.get(), shoot(level, new ItemStack(AmethystToolsMod.TIPPED_ARROW.get()), AmethystArrow.class).m_7941_().getItem());
    }

    @Test
    void savingAndLoadingKeepsPotionEffectsAndColour() {
        AmethystArrow arrow = shoot(new Level(false), tipped(Potions.POISON, SPEED), AmethystArrow.class);
        AmethystArrow loaded = reload(arrow);
        assertEquals(arrow.getColor(), loaded.getColor());
        assertSame(Potions.POISON, PotionUtils.m_43579_(loaded.m_7941_()));
        assertEquals(List.of(SPEED), PotionUtils.m_43571_(loaded.m_7941_()));
        // -1 means no CustomPotionColor, so a computed colour must not be written back as a custom
        // one.
        assertEquals(-1, AmethystArrow.getCustomColor(loaded.m_7941_()));
    }

    @Test
    void aCustomColourStaysFixedThroughSaveAndPickup() {
        ItemStack stack = tipped(Potions.POISON);
        // A fixed colour that must take precedence over the blend the poison would give, both
        // after reloading and on the pickup.
        stack.m_41784_().m_128405_("CustomPotionColor", 0x123456);
        AmethystArrow loaded = reload(shoot(new Level(false), stack, AmethystArrow.class));
        assertEquals(0x123456, loaded.getColor());
        assertEquals(0x123456, AmethystArrow.getCustomColor(loaded.m_7941_()));
        assertEquals(-1, AmethystArrow.getCustomColor(new ItemStack(AmethystToolsMod.TIPPED_ARROW.get())));
    }

    @Test
    void theColourIsSyncedUnderTheSameIdAsTheVanillaArrowsWhicheverLoadsFirst() {
        Level level = new Level(false);
        AmethystArrow arrow = shoot(level, tipped(Potions.POISON), AmethystArrow.class);
        // The mod's arrow must register its synced data under the same ids as the vanilla Arrow.
        assertEquals(new Arrow(level, new Player(level)).m_20088_().ids(), arrow.m_20088_().ids());
    }

    @Test
    void onTheServerCustomEffectsDecayAfter600TicksInTheGround() {
        Level level = new Level(false);
        AmethystArrow arrow = shoot(level, tipped(Potions.POISON, SPEED), AmethystArrow.class);
        int color = arrow.getColor();
        arrow.onHitBlock();
        // After landing, ticks 1 to 599 change neither the colour nor the particle list.
        for (int tick = 1; tick < 600; tick++) arrow.m_8119_();
        assertEquals(color, arrow.getColor());
        assertTrue(level.getParticles().isEmpty());
        // On tick 600 the effects end: 20 particles appear, each with dz equal to the old colour's
        // low byte over 255, the colour drops to -1 and the pickup becomes a plain ARROW.
        arrow.m_8119_();
        assertEquals(20, level.getParticles().size());
        assertEquals((color & 255) / 255.0, level.getParticles().get(0).dz());
        assertEquals(-1, arrow.getColor());
        assertSame(AmethystToolsMod.ARROW.get(), arrow.m_7941_().getItem());
    }

    @Test
    void onTheClientArrowsTrailParticlesInTheirColour() {
        Level level = new Level(true);
        AmethystArrow arrow = shoot(level, tipped(Potions.POISON), AmethystArrow.class);
        // One tick in flight on the client adds two f_123811_ particles whose dx is the top byte
        // of 0x4E9331 over 255, that is 78/255.
        arrow.m_8119_();
        assertEquals(2, level.getParticles().size());
        assertSame(ParticleTypes.f_123811_, level.getParticles().get(0).type());
        assertEquals((0x4E9331 >> 16) / 255.0, level.getParticles().get(0).dx());
        arrow.onHitBlock();
        // In the ground, ticks 1 to 4 add nothing and the fifth adds one particle.
        for (int tick = 1; tick <= 4; tick++) arrow.m_8119_();
        assertEquals(2, level.getParticles().size());
        arrow.m_8119_();
        assertEquals(3, level.getParticles().size());
        // m_7822_ with id 0, the call that Level.m_7605_ forwards, adds 20 particles at once.
        arrow.m_7822_((byte) 0);
        assertEquals(23, level.getParticles().size());
        // An untipped arrow leaves no trail.
        shoot(level, new ItemStack(AmethystToolsMod.ARROW.get()), AmethystArrow.class).m_8119_();
        assertEquals(23, level.getParticles().size());

        AmethystSpectralArrow spectral = shoot(level, new ItemStack(AmethystToolsMod.SPECTRAL_ARROW.get()), AmethystSpectralArrow.class);
        // The spectral arrow adds one f_123751_ particle in flight and none on its first tick in
        // the ground.
        spectral.m_8119_();
        assertSame(ParticleTypes.f_123751_, level.getParticles().get(23).type());
        spectral.onHitBlock();
        spectral.m_8119_();
        assertEquals(24, level.getParticles().size());
    }

    @Test
    void theSpectralArrowMakesItsTargetGlowForItsSavedDuration() {
        Level level = new Level(false);
        AmethystSpectralArrow arrow = shoot(level, new ItemStack(AmethystToolsMod.SPECTRAL_ARROW.get()), AmethystSpectralArrow.class);
        assertSame(AmethystToolsMod.SPECTRAL_ARROW.get(), arrow.m_7941_().getItem());
        CompoundTag saved = new CompoundTag();
        arrow.m_7380_(saved);
        // 300 is the duration that a freshly shot spectral arrow saves.
        assertEquals(300, saved.m_128451_("Duration"));
        for (int duration : new int[]{40, 300}) {
            AmethystSpectralArrow loaded = AmethystToolsMod.SPECTRAL_ARROW_ENTITY.get().create(level);
            CompoundTag tag = new CompoundTag();
            // For 300 the tag gets no Duration key, so a loaded arrow must fall back to 300 when
            // the key is missing.
            if (duration != 300) tag.m_128405_("Duration", duration);
            loaded.m_7378_(tag);
            Player target = new Player(level);
            loaded.onHitEntity(target);
            // The target gets exactly one effect, f_19619_ at amplifier 0, lasting the loaded
            // duration.
            assertEquals(List.of(new MobEffectInstance(MobEffects.f_19619_, duration, 0)), List.copyOf(target.getActiveEffects()));
        }
    }

    @Test
    void setEffectsFromItemClearsOnAPlainArrowAndIgnoresAnyOtherItem() {
        AmethystArrow arrow = shoot(new Level(false), tipped(Potions.POISON, SPEED), AmethystArrow.class);
        int color = arrow.getColor();
        // f_42737_ is not one of the mod's arrows, so the arrow keeps its colour and its tipped
        // pickup.
        arrow.setEffectsFromItem(new ItemStack(Items.f_42737_));
        assertEquals(color, arrow.getColor());
        assertSame(AmethystToolsMod.TIPPED_ARROW.get(), arrow.m_7941_().getItem());
        // A plain ARROW stack clears the colour to -1 and turns the pickup plain.
        arrow.setEffectsFromItem(new ItemStack(AmethystToolsMod.ARROW.get()));
        assertEquals(-1, arrow.getColor());
        assertSame(AmethystToolsMod.ARROW.get(), arrow.m_7941_().getItem());
    }
}
