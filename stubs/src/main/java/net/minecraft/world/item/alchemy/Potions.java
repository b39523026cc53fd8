// Stand-in for Minecraft (not the game): the game's potions, registered by name.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Potions {
    /** EMPTY, the "no potion" potion */
    public static final Potion f_43598_ = Registry.f_122828_.register("empty", new Potion());
    public static final Potion POISON = Registry.f_122828_.register("poison", new Potion(new MobEffectInstance(MobEffects.POISON, 900)));
}
