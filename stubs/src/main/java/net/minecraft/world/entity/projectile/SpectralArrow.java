// Stand-in for Minecraft (not the game): the spectral arrow, which makes what it hits glow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class SpectralArrow extends AbstractArrow {
    private final int duration = 200;

    public SpectralArrow(EntityType<? extends SpectralArrow> type, Level level) {
        super(type, level);
    }

    public SpectralArrow(Level level, double x, double y, double z) {
        super(EntityType.SPECTRAL_ARROW, x, y, z, level);
    }

    @Override
    protected void m_7761_(LivingEntity living) {
        super.m_7761_(living);
        living.m_147207_(new MobEffectInstance(MobEffects.f_19619_, duration, 0), m_150173_());
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(Items.f_42737_);
    }
}
