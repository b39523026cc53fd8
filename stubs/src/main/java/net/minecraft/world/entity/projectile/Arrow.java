// Stand-in for Minecraft (not the game): the plain arrow, which syncs its potion colour.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private static final EntityDataAccessor<Integer> ID_EFFECT_COLOR = SynchedEntityData.m_135353_(Arrow.class, EntityDataSerializers.f_135028_);

    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity shooter) {
        super(EntityType.ARROW, shooter, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(ID_EFFECT_COLOR, -1);
    }

    @Override
    protected ItemStack m_7941_() {
        // Always a plain arrow; the game gives back a tipped arrow when this arrow carries a
        // potion or effects.
        return new ItemStack(Items.ARROW);
    }
}
