// Stand-in for Minecraft (not the game).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect SPEED = new MobEffect(0x7CAFC6);
    public static final MobEffect POISON = new MobEffect(0x4E9331);
    /** GLOWING */
    public static final MobEffect f_19619_ = new MobEffect(0x94A061);
}
