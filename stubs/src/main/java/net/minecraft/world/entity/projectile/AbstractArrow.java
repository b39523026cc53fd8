// Stand-in for Minecraft (not the game): an arrow, which hits, lies in the ground and can be picked up.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    /** inGround */
    protected boolean f_36703_;
    /** inGroundTime */
    protected int f_36704_;
    /** pickup */
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0D;

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.getEyeY() - 0.1, shooter.m_20189_(), level);
        setOwner(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    public void m_36781_(double damage) {
        baseDamage = damage;
    }

    public double m_36789_() {
        return baseDamage;
    }

    /** The owner, or the arrow itself when it has none. */
    public Entity m_150173_() {
        return getOwner() != null ? getOwner() : this;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        f_36704_ = f_36703_ ? f_36704_ + 1 : 0;
    }

    /** The arrow strikes a block and stays in the ground. */
    public void onHitBlock() {
        f_36703_ = true;
        f_36704_ = 0;
    }

    /** The arrow strikes an entity; a living one then gets the arrow's after-hit effects. */
    public void onHitEntity(Entity target) {
        if (target instanceof LivingEntity living) m_7761_(living);
    }

    protected void m_7761_(LivingEntity living) {
    }

    protected abstract ItemStack m_7941_();

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("inGround", f_36703_ ? 1 : 0);
        tag.m_128405_("pickup", f_36705_.ordinal());
        tag.putDouble("damage", baseDamage);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        f_36703_ = tag.m_128451_("inGround") == 1;
        f_36705_ = Pickup.values()[tag.m_128451_("pickup")];
        if (tag.m_128425_("damage", 99)) baseDamage = tag.getDouble("damage");
    }
}
