// Stand-in for Minecraft (not the game).
package net.minecraft.core.particles;

public class ParticleTypes {
    /** INSTANT_EFFECT */
    public static final ParticleOptions f_123751_ = new ParticleOptions() {
    };
    /** ENTITY_EFFECT */
    public static final ParticleOptions f_123811_ = new ParticleOptions() {
    };
}
