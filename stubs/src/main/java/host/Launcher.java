// Stand-in for the game's start (not Minecraft or Forge): loads one mod as the game would, fires its events and prints what it registered.
package host;

import java.lang.invoke.MethodHandles;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import de.melanx.morevanillalib.api.ToolType;
import de.melanx.morevanillalib.api.ranged.RangeItem;
import de.melanx.morevanillalib.api.ranged.RangeMaterials;
import net.doubledoordev.lumberjack.items.ItemLumberAxe;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public final class Launcher {
    public static final RecipeManager RECIPES = new RecipeManager();
    public static final ItemColors ITEM_COLORS = new ItemColors();
    private static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.RECIPE_SERIALIZERS);

    private Launcher() {
    }

    /** Arguments: the mod's class, then each other mod loaded beside it, as modid or modid=version. */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        String modId = load(Class.forName(args[0]), Arrays.copyOfRange(args, 1, args.length))
                .getClass().getAnnotation(Mod.class).value();
        for (IForgeRegistry<?> registry : REGISTRIES)
            for (Object value : registry) {
                ResourceLocation key = ((IForgeRegistry<Object>) registry).getKey(value);
                if (key.namespace().equals(modId)) System.out.println(registry.getRegistryName().path() + " " + key);
            }
        RECIPES.getRecipes().keySet().forEach(id -> System.out.println("recipe " + id));
    }

    /** Loads the mod once into this game, with the other mods named beside it, through to the client's colour handlers. */
    public static Object load(Class<?> modClass, String... otherMods) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        MethodHandles.lookup().ensureInitialized(Items.class); // the game registers its own items first
        for (String other : otherMods) {
            String[] idAndVersion = other.split("=", 2);
            ModList.get().add(idAndVersion[0], idAndVersion.length > 1 ? idAndVersion[1] : "1.0");
            registerItemsOf(idAndVersion[0]);
        }
        ModList.get().add(modId, "1.0");

        IEventBus bus = FMLJavaModLoadingContext.begin(modId).getModEventBus();
        Object mod = modClass.getConstructor().newInstance();
        for (Class<?> subscriber : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (annotation != null && annotation.bus() == Mod.EventBusSubscriber.Bus.MOD) bus.register(subscriber);
        }
        // Only items, entity types and recipe serializers get a Register event here, while the
        // game posts one for each of its registries.
        for (IForgeRegistry<?> registry : REGISTRIES) bus.post(new RegistryEvent.Register<>(registry));
        // Recipes are read here during mod loading, right after registration; the game fills its
        // RecipeManager from data packs only when a world's resources load.
        RECIPES.load(modId);
        for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            bus.post(setup);
            setup.runEnqueuedWork();
        }
        bus.post(new ColorHandlerEvent.Item(ITEM_COLORS));
        return mod;
    }

    /** What the other mods that 001 reads register: lumberjack's axes, vanillahammers' hammers, vanillaexcavators' excavators. */
    private static void registerItemsOf(String modId) {
        for (Tiers tier : List.of(Tiers.IRON, Tiers.DIAMOND, Tiers.NETHERITE)) {
            String material = tier.name().toLowerCase(Locale.ROOT);
            Item.Properties properties = new Item.Properties().m_41491_(CreativeModeTab.TAB_TOOLS);
            Item item = switch (modId) {
                case "lumberjack" -> new ItemLumberAxe(tier, properties).setRegistryName(modId + ":" + material + "_lumberaxe");
                case "vanillahammers" -> new RangeItem(RangeMaterials.valueOf(tier.name()), ToolType.PICKAXE, properties).setRegistryName(modId + ":" + material + "_hammer");
                case "vanillaexcavators" -> new RangeItem(RangeMaterials.valueOf(tier.name()), ToolType.SHOVEL, properties).setRegistryName(modId + ":" + material + "_excavator");
                default -> null;
            };
            if (item != null) ForgeRegistries.ITEMS.register(item);
        }
    }
}
