// Stand-in for Minecraft (not the game): the game's own items that the mod reads, registered under minecraft: names.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item ARROW = register("arrow", new ArrowItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    /** SPECTRAL_ARROW */
    public static final Item f_42737_ = register("spectral_arrow", new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    /** LINGERING_POTION */
    public static final Item f_42739_ = register("lingering_potion", new Item(new Item.Properties()));
    public static final Item BOW = register("bow", new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40757_).durability(384)));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_)));

    static {
        // Only iron, diamond and netherite gear is registered; the game's wooden, stone and golden
        // gear is not defined here.
        gear("iron", Tiers.IRON, ArmorMaterials.IRON, 6, -3.1F, -2, -1.0F);
        gear("diamond", Tiers.DIAMOND, ArmorMaterials.DIAMOND, 5, -3.0F, -3, 0);
        // Netherite gear here is not fire resistant, unlike the game's netherite items.
        gear("netherite", Tiers.NETHERITE, ArmorMaterials.NETHERITE, 5, -3.0F, -4, 0);
    }

    private static void gear(String name, Tier tier, ArmorMaterial armor, float axeDamage, float axeSpeed, int hoeDamage, float hoeSpeed) {
        register(name + "_sword", new SwordItem(tier, 3, -2.4F, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
        register(name + "_shovel", new ShovelItem(tier, 1.5F, -3.0F, new Item.Properties().m_41491_(CreativeModeTab.TAB_TOOLS)));
        register(name + "_pickaxe", new PickaxeItem(tier, 1, -2.8F, new Item.Properties().m_41491_(CreativeModeTab.TAB_TOOLS)));
        register(name + "_axe", new AxeItem(tier, axeDamage, axeSpeed, new Item.Properties().m_41491_(CreativeModeTab.TAB_TOOLS)));
        register(name + "_hoe", new HoeItem(tier, hoeDamage, hoeSpeed, new Item.Properties().m_41491_(CreativeModeTab.TAB_TOOLS)));
        register(name + "_helmet", new ArmorItem(armor, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
        register(name + "_chestplate", new ArmorItem(armor, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
        register(name + "_leggings", new ArmorItem(armor, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
        register(name + "_boots", new ArmorItem(armor, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft:" + name));
        return item;
    }
}
