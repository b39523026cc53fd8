// Stand-in for Minecraft (not the game).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attack_damage");
    /** ATTACK_SPEED */
    public static final Attribute f_22283_ = new Attribute("generic.attack_speed");
}
