// Stand-in for Minecraft (not the game): a thing in the world, with a position, synced values and saved data.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;

public abstract class Entity {
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** level */
    public Level f_19853_;
    protected final Random random = new Random();
    private final EntityType<?> type;
    private double x, y, z;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    /**
     * Only stores the coordinates; the game also moves the bounding box to the new place.
     */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** A random x within the entity's box, its width scaled by scale. */
    public double m_20208_(double scale) {
        return x + type.getWidth() * (2 * random.nextDouble() - 1) * scale;
    }

    public double m_20187_() {
        return y + type.getHeight() * random.nextDouble();
    }

    public double m_20262_(double scale) {
        return z + type.getWidth() * (2 * random.nextDouble() - 1) * scale;
    }

    /**
     * 0.85 of the height for every kind here; the game puts a standing player's eyes at 1.62.
     */
    public double getEyeY() {
        return y + type.getHeight() * 0.85;
    }

    protected abstract void m_8097_();

    public void m_8119_() {
    }

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public void m_7822_(byte id) {
    }
}
