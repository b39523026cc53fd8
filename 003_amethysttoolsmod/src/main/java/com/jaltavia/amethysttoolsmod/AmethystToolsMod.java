/*
 * Adds amethyst versions of existing gear. It registers two plain items, then scans the item
 * registry once, in the mod constructor, and queues a suffixed copy of each matching item. Each
 * copy is built lazily by a supplier that captures its source item. Armor gets a wrapped
 * ArmorMaterial from buildArmorMaterial, and tiered tools are rebuilt by reflection with a wrapped
 * Tier from buildTier. Both wrappers read the source values on each call and raise some of them.
 */
package com.jaltavia.amethysttoolsmod;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.regex.Pattern;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("unchecked")
@Mod(AmethystToolsMod.MODID)
public class AmethystToolsMod {
    public static final String MODID = "amethysttoolsmod";

    /**
     * Every item this mod adds goes through this one deferred register, which the constructor
     * binds to the mod event bus before any entries are queued.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static RegistryObject<Item> CLUSTER, DUST;

    public AmethystToolsMod() {
        REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());

        CLUSTER = REGISTRY.register("amethyst_cluster", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_)));
        DUST = REGISTRY.register("amethyst_dust", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_)));
        // find() matches anywhere in the name, so "minecraft:diamond_pickaxe" and
        // "minecraft:iron_chestplate" qualify while "minecraft:golden_sword" does not, and items
        // must also pass m_41465_(). The new name is m_135815_ of the source name plus
        // "_amethyst".
        ForgeRegistries.ITEMS.getValues().stream().filter(item -> Pattern.compile("minecraft:?(iron|diamond|netherite)")
                .matcher(item.getRegistryName().toString()).find() && item.m_41465_()).forEach(item ->
                REGISTRY.register(item.getRegistryName().m_135815_() + "_amethyst", () -> {
                    // Armor copies keep the source m_40402_ value and its m_41471_ value, but take
                    // the wrapped material.
                    if (item instanceof ArmorItem itemArmor)
                        return new ArmorItem(buildArmorMaterial(itemArmor.m_40401_()), itemArmor.m_40402_(),
                                new Item.Properties().m_41491_(itemArmor.m_41471_())) {
                            @OnlyIn(Dist.CLIENT)
                            public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
                                // Only the LEGS slot uses layer 2. Since the wrapped m_6082_
                                // already ends in "_amethyst", a source material whose m_6082_ is
                                // "iron" gives
                                // amethysttoolsmod:textures/models/iron_amethyst_layer_1.png.
                                return MODID + ":textures/models/" + m_40401_().m_6082_() + "_layer_" + (slot != EquipmentSlot.LEGS ? 1 : 2) + ".png";
                            }
                        };
                    if (item instanceof TieredItem itemTiered) {
                        // Tiered items that are not DiggerItem are cast to SwordItem. The damage
                        // is the item's own value minus its tier's m_6631_, so 7 against a tier
                        // value of 3 gives 4.
                        float damage = (itemTiered instanceof DiggerItem digger ? digger.m_41008_() : ((SwordItem) itemTiered).m_43299_())
                                - itemTiered.m_43314_().m_6631_();
                        // Rebuild the tool through its own class's constructor, which takes either an int or a float damage
                        final Constructor<?> constructor = item.getClass().getConstructors()[0];
                        try {
                            // The second parameter's type picks the branch, and the int branch
                            // truncates the damage, so 4.5 becomes 4. The third argument is
                            // m_22218_ of the first modifier the source item reports for
                            // Attributes.f_22283_ in the main hand, narrowed to float.
                            return (Item) (constructor.getParameters()[1].getType() == int.class ?
                                    constructor.newInstance(buildTier(itemTiered.m_43314_()), (int) damage,
                                            (float) buildArray(AttributeModifier.class, item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_))[0].m_22218_(),
                                            new Item.Properties().m_41491_(itemTiered.m_41471_()))
                                    : constructor.newInstance(buildTier(itemTiered.m_43314_()), damage,
                                    (float) buildArray(AttributeModifier.class, item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_))[0].m_22218_(),
                                    new Item.Properties().m_41491_(item.m_41471_())));
                        } catch (Exception e) {
                            // A reflection failure, or an empty modifier collection at the [0]
                            // lookup, ends up here. The trace is printed and the supplier falls
                            // through to its final return.
                            e.printStackTrace();
                        }
                    }
                    return null;
                }));
    }

    /**
     * toArray is handed a zero-length array of cl, so the collection allocates a correctly typed
     * array of its own size. The unchecked cast holds only if every element is an instance of cl.
     */
    private static <T> T[] buildArray(Class<T> cl, Collection c){
        return (T[]) c.toArray((T[]) Array.newInstance(cl, 0));
    }


    private static Tier buildTier(Tier tier) {
        return new Tier() {
            @Override
            public int m_6609_() {
                // A truncated 20 percent increase: 250 gives 300, and 2031 gives 2437.
                return (int) (tier.m_6609_() * 1.2);
            }

            @Override
            public float m_6624_() {
                return tier.m_6624_() + 1;
            }

            @Override
            public float m_6631_() {
                // Two above the source value. The remaining members pass the source values through
                // unchanged.
                return tier.m_6631_() + 2;
            }

            @Override
            public int m_6604_() {
                return tier.m_6604_();
            }

            @Override
            public int m_6601_() {
                return tier.m_6601_();
            }

            @Override
            public Ingredient m_6282_() {
                return tier.m_6282_();
            }
        };
    }

    private static ArmorMaterial buildArmorMaterial(ArmorMaterial material) {
        return new ArmorMaterial() {
            @Override
            public String m_6082_() {
                // The suffix keeps wrapped material names apart from their sources and feeds the
                // texture path built in the constructor.
                return material.m_6082_() + "_amethyst";
            }

            @Override
            public float m_6649_() {
                return material.m_6649_();
            }

            @Override
            public SoundEvent m_7344_() {
                return material.m_7344_();
            }

            @Override
            public int m_6646_() {
                return material.m_6646_();
            }

            @Override
            public int m_7366_(EquipmentSlot slot) {
                // Uses the same truncated 20 percent rule as buildTier: 15 gives 18, and 3 stays
                // 3.
                return (int) (material.m_7366_(slot) * 1.2);
            }

            @Override
            public int m_7365_(EquipmentSlot slot) {
                return material.m_7365_(slot) + 1;
            }

            @Override
            public float m_6651_() {
                // Adds one only when the source value is positive, so 0 stays 0 and 2.0 becomes
                // 3.0.
                return material.m_6651_() + (material.m_6651_() > 0 ? 1 : 0);
            }

            @Override
            public Ingredient m_6230_() {
                return material.m_6230_();
            }
        };
    }
}
