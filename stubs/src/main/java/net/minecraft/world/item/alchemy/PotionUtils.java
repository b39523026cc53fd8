// Stand-in for Minecraft (not the game): the potion and custom effects a stack or saved data carries, and their colour.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    /** The colour of no effects at all: water's. */
    private static final int WATER_COLOR = 0x385DC6;

    /** setPotion: EMPTY removes the potion. */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        if (potion == Potions.f_43598_) {
            if (stack.m_41783_() != null) stack.m_41783_().remove("Potion");
        } else {
            stack.m_41784_().m_128359_("Potion", Registry.f_122828_.m_7981_(potion).toString());
        }
        return stack;
    }

    /** setCustomEffects: adds the effects to those the stack carries. */
    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return stack;
        ListTag list = stack.m_41784_().getList("CustomPotionEffects");
        for (MobEffectInstance effect : effects) list.add(effect.m_19555_(new CompoundTag()));
        stack.m_41784_().m_128365_("CustomPotionEffects", list);
        return stack;
    }

    public static Potion m_43579_(ItemStack stack) {
        return m_43577_(stack.m_41783_());
    }

    /** getPotion: EMPTY when the tag names none. */
    public static Potion m_43577_(CompoundTag tag) {
        Potion empty = Potions.f_43598_;
        Potion potion = tag == null ? null : Registry.f_122828_.get(new ResourceLocation(tag.getString("Potion")));
        return potion == null ? empty : potion;
    }

    public static List<MobEffectInstance> m_43571_(ItemStack stack) {
        return m_43573_(stack.m_41783_());
    }

    /** getCustomEffects */
    public static List<MobEffectInstance> m_43573_(CompoundTag tag) {
        List<MobEffectInstance> effects = new ArrayList<>();
        if (tag == null) return effects;
        for (Tag saved : tag.getList("CustomPotionEffects")) {
            MobEffectInstance effect = MobEffectInstance.load((CompoundTag) saved);
            if (effect != null) effects.add(effect);
        }
        return effects;
    }

    /** getAllEffects: the potion's effects, then the custom ones. */
    public static List<MobEffectInstance> m_43561_(Potion potion, Collection<MobEffectInstance> custom) {
        List<MobEffectInstance> effects = new ArrayList<>(potion.m_43488_());
        effects.addAll(custom);
        return effects;
    }

    /** getColor: the visible effects' colours blended, each weighed by its amplifier + 1. */
    public static int m_43564_(Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return WATER_COLOR;
        int red = 0, green = 0, blue = 0, weight = 0;
        for (MobEffectInstance effect : effects) {
            if (!effect.m_19572_()) continue;
            int color = effect.m_19544_().getColor(), amount = effect.m_19564_() + 1;
            red += (color >> 16 & 255) * amount;
            green += (color >> 8 & 255) * amount;
            blue += (color & 255) * amount;
            weight += amount;
        }
        return weight == 0 ? 0 : (red / weight) << 16 | (green / weight) << 8 | blue / weight;
    }

    /** getColor: the stack's CustomPotionColor if it has one, else the colour of its effects. */
    public static int m_43575_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128425_("CustomPotionColor", 99)) return tag.m_128451_("CustomPotionColor");
        return m_43564_(m_43561_(m_43579_(stack), m_43571_(stack)));
    }
}
