// Stand-in for Minecraft (not the game): an effect with its length and strength, equal by value.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19557_() {
        return duration;
    }

    public int m_19564_() {
        return amplifier;
    }

    public boolean m_19571_() {
        return ambient;
    }

    public boolean m_19572_() {
        return visible;
    }

    public CompoundTag m_19555_(CompoundTag tag) {
        // The game also saves ShowIcon and any hidden weaker effect; this stub saves only these
        // five values.
        tag.m_128405_("Id", MobEffect.getId(effect));
        tag.m_128405_("Duration", duration);
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Ambient", ambient ? 1 : 0);
        tag.m_128405_("ShowParticles", visible ? 1 : 0);
        return tag;
    }

    /** The effect saved in the tag, or null when its id is unknown. */
    public static MobEffectInstance load(CompoundTag tag) {
        MobEffect effect = MobEffect.byId(tag.m_128451_("Id"));
        return effect == null ? null : new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"),
                tag.m_128451_("Ambient") == 1, tag.m_128451_("ShowParticles") == 1);
    }
}
