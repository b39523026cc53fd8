// Stand-in for Minecraft (not the game): one side's world, which keeps the entities and particles it is given.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();

    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
    }

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z, dx, dy, dz));
    }

    /** Hands the event to the entity, as each client's copy of it gets it. */
    public void m_7605_(Entity entity, byte id) {
        entity.m_7822_(id);
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public List<Particle> getParticles() {
        return particles;
    }
}
