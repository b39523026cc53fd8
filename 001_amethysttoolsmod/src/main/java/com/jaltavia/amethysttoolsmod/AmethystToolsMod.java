/*
 * Registers amethyst items, two arrow entity types and a recipe serializer for a Forge mod, and
 * derives stronger "_amethyst" copies of existing gear. The constructor attaches three deferred
 * registers to the mod event bus, queues suppliers for every entry, and adds listeners for common
 * and client setup, which later attach dispenser behaviors and renderers to the registered
 * objects. Copies of vanilla gear wrap the source tier or armor material through buildTier and
 * buildArmorMaterial, while loadDependencies builds copies of another mod's tools by reflection
 * when the nested Events class sees the item registry event. The arrow entities carry potion
 * state, turn back into item stacks through m_7941_, and round-trip a custom colour through the
 * CustomPotionColor tag.
 */
package com.jaltavia.amethysttoolsmod;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Position;
import net.minecraft.core.Registry;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TippedArrowItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleRecipeSerializer;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.compress.utils.Sets;

import sun.misc.Unsafe;

@Mod(AmethystToolsMod.MODID)
public class AmethystToolsMod
{
	/**
	 * MODID is the namespace for every deferred register, the entity id strings and the texture
	 * locations, and it also names the logger.
	 */
	public static final String MODID = "amethysttoolsmod";
	public static final Logger LOGGER = Logger.getLogger(MODID);
	
	// Deferred Registries
	public static final DeferredRegister<Item> ITEMS_REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
	/**
	 * Like the item register, these only take effect once the constructor attaches them to the mod
	 * event bus with register(...).
	 */
	public static final DeferredRegister<EntityType<?>> ENTITY_REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, MODID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES_REGISTRY = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);
	
	
	
	// Object Definition
	public static RegistryObject<RecipeSerializer<TippedAmethystArrowRecipe>> TIPPED_ARROW_RECIPE;
    
	
	
	/**
	 * Assigned in the constructor. Every get() on these, in the arrow constructors, the setup
	 * listeners, the colour handler and the recipe, depends on that assignment and on the registry
	 * having resolved the entry.
	 */
	public static RegistryObject<Item> ARROW, TIPPED_ARROW, SPECTRAL_ARROW;
    public static RegistryObject<EntityType<AmethystArrow>> ARROW_ENTITY;
    public static RegistryObject<EntityType<AmethystSpectralArrow>> SPECTRAL_ARROW_ENTITY;
	
    /**
     * The three registers are attached before any entry is added. Entries added later in this
     * constructor are still picked up, because a deferred register only queues suppliers until its
     * registry event fires.
     */
    @SuppressWarnings({ "unused", "deprecation" })
	public AmethystToolsMod()
    {
    	LOGGER.info("Amethyst Tools Mod init started..");
		ITEMS_REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		ENTITY_REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
        RECIPES_REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		
    	//Item Registration
        ITEMS_REGISTRY.register("amethyst_cluster", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_)));
        //Leveled Cluster
        ITEMS_REGISTRY.register("amethyst_cluster_lv2", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_)) {
        	// These two overrides are the only difference from the plain cluster: true for every
        	// stack, and Rarity.UNCOMMON.
        	@Override
        	public boolean m_5812_(ItemStack stack) {return true;}
        	
		    @Override
		    public Rarity m_41460_(ItemStack stack) {
		        return Rarity.UNCOMMON;
		    }
		});
        ITEMS_REGISTRY.register("amethyst_dust", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_)));

        //Arrow Registration
        ARROW = ITEMS_REGISTRY.register("amethyst_arrow", () -> new ArrowItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_)) {
        	@Override
	        public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity owner) {
	            // Each use creates an AmethystArrow bound to the owner. The stack is not read, so
	            // a plain arrow never carries potion state.
	            return new AmethystArrow(level, owner);
	        }
	        
	        // Ammo counts as infinite when the bow has Enchantments.f_44952_ at level 1 or more.
	        // The ammo stack and the player are ignored, and the same rule is repeated for all
	        // three arrow items.
	        @Override
	        public boolean isInfinite(ItemStack ammo, ItemStack bow, Player viewer) {
	            return EnchantmentHelper.m_44843_(Enchantments.f_44952_, bow) > 0;
	        }
        });
        TIPPED_ARROW = ITEMS_REGISTRY.register("amethyst_tipped_arrow", () -> new TippedArrowItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_)) {
        	@Override
	        public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity owner) {
        		// Unlike the plain arrow, the tipped item copies potion, effects and colour from
        		// the fired stack into the new entity.
        		AmethystArrow arrow = new AmethystArrow(level, owner);
	            arrow.setEffectsFromItem(stack);
	            return arrow;
	        }
	        
	        @Override
	        public boolean isInfinite(ItemStack ammo, ItemStack bow, Player viewer) {
	            return EnchantmentHelper.m_44843_(Enchantments.f_44952_, bow) > 0;
	        }
        });
        SPECTRAL_ARROW = ITEMS_REGISTRY.register("amethyst_spectral_arrow", () -> new ArrowItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_)) {
        	@Override
	        public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity owner) {
	            // The spectral item ignores its stack and always produces an
	            // AmethystSpectralArrow.
	            return new AmethystSpectralArrow(level, owner);
	        }	            
	        @Override
	        public boolean isInfinite(ItemStack ammo, ItemStack bow, Player viewer) {
	            return EnchantmentHelper.m_44843_(Enchantments.f_44952_, bow) > 0;
	        }
        });
        
        
        //Entity Arrows Registration
        ARROW_ENTITY = ENTITY_REGISTRY.register(
        	"amethyst_arrow_entity", 
        	() -> EntityType.Builder
        		.<AmethystArrow>m_20704_(AmethystArrow::new, MobCategory.MISC)
        		.m_20699_(0.5f, 0.5f)
                .m_20702_(4)
                .m_20717_(20)
                .m_20712_(MODID + ":amethyst_arrow_entity")
    	);
        // Both entity types use identical builder settings. Only the factory and the id differ,
        // and the string passed to m_20712_ repeats the registry id with the mod namespace.
        SPECTRAL_ARROW_ENTITY = ENTITY_REGISTRY.register(
        	"amethyst_spectral_arrow_entity", 
        	() -> EntityType.Builder
        		.<AmethystSpectralArrow>m_20704_(AmethystSpectralArrow::new, MobCategory.MISC)
        		.m_20699_(0.5f, 0.5f)
        		.m_20702_(4)
    			.m_20717_(20)
        		.m_20712_(MODID + ":amethyst_spectral_arrow_entity")
    	);
        
        //Generated amethyst variants of vanilla iron, diamond and netherite gear
        ForgeRegistries.ITEMS.getValues().stream().filter((item) -> {
        	// The pattern is compiled again for each item. find() searches anywhere in the id, so
        	// minecraft:iron_sword or minecraft:diamond_chestplate match, and m_41465_ must also
        	// return true for the item to be copied.
        	Pattern pattern = Pattern.compile("minecraft:?(iron|diamond|netherite)");
        	Matcher matcher = pattern.matcher(item.getRegistryName().toString());
        	return matcher.find() && item.m_41465_();
        }).forEach((item) -> {
        	// The new id keeps only the path of the source and appends _amethyst, so
        	// minecraft:iron_sword becomes amethysttoolsmod:iron_sword_amethyst. The supplier runs
        	// later, when the registry event fires, and reads the captured source item at that
        	// time.
        	ITEMS_REGISTRY.register(item.getRegistryName().m_135815_() + "_amethyst", () -> {
        		if(item instanceof ArmorItem armorItem) {
        			// Armor keeps the source's slot and its m_41471_ value, but swaps in a wrapped
        			// material whose name ends in _amethyst.
        			return new ArmorItem(AmethystToolsMod.buildArmorMaterial(armorItem.m_40401_()), armorItem.m_40402_(), new Item.Properties().m_41491_(armorItem.m_41471_())) {
        				@OnlyIn(Dist.CLIENT)
        				public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        					// The path is built from the wrapped material name. For a source
        					// material named iron, a legs piece gives
        					// amethysttoolsmod:textures/models/iron_amethyst_layer_2.png, and
        					// every other slot gives the _layer_1 file.
        					return MODID + ":textures/models/" + this.m_40401_().m_6082_() + "_layer_" + (slot != EquipmentSlot.LEGS ? 1 : 2) + ".png";
        				}
        			};
        		} else if(item instanceof TieredItem tieredItem) {
        			float baseAttackDamage = 0f;
        			// The raw damage value is read from m_41008_ for a DiggerItem. Any other
        			// TieredItem is cast to SwordItem and read with m_43299_.
        			if(tieredItem instanceof DiggerItem) baseAttackDamage = ((DiggerItem)tieredItem).m_41008_();
        			else baseAttackDamage = ((SwordItem)tieredItem).m_43299_();
        			
        			// Subtracts the source tier's m_6631_ from the value passed on. For example,
        			// 5.0 with a tier value of 2.0 gives 3.0, while the new tier from buildTier
        			// reports that tier value plus 2.0.
        			baseAttackDamage -= tieredItem.m_43314_().m_6631_();
        			
        			// Takes the first public constructor of the source's own class, so the copy
        			// has the same concrete type. The arguments below assume the order tier,
        			// damage, float, properties.
        			Constructor<?> constructor = item.getClass().getConstructors()[0];
        			
        			try {
						// The second parameter's type decides how damage is passed: an int
						// constructor gets the value truncated, so 3.5 becomes 3, and otherwise
						// the float goes through unchanged. The third argument is the amount of
						// the first modifier the source reports for Attributes.f_22283_ in the
						// main hand.
						if(constructor.getParameters()[1].getType() == int.class)
							return (Item)constructor.newInstance(buildTier(tieredItem.m_43314_()), (int)baseAttackDamage, (float)buildArray(AttributeModifier.class, item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_))[0].m_22218_(), new Item.Properties().m_41491_(tieredItem.m_41471_()));
						else return (Item)constructor.newInstance(buildTier(tieredItem.m_43314_()), baseAttackDamage, (float)buildArray(AttributeModifier.class, item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_))[0].m_22218_(), new Item.Properties().m_41491_(item.m_41471_()));
					} catch (Exception e) {e.printStackTrace();}
        		}
        		// Reached for items that are neither ArmorItem nor TieredItem, and after the
        		// reflective construction threw; in the second case the stack trace has already
        		// been printed.
        		return null;
        	});
        });
        
        //Recipe Registration
        TIPPED_ARROW_RECIPE = RECIPES_REGISTRY.register("crafting_special_amethysttippedarrow", () -> new SimpleRecipeSerializer<>(TippedAmethystArrowRecipe::new));
        
        //Setup listeners registration
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Setup work is split in two: common setup adds the dispenser behaviors, and client setup
        // binds the renderers.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setupClient);
        LOGGER.info("Amethyst Tools Mod init ended..");
    }
	
	private void setupClient(final FMLClientSetupEvent event) {
		// enqueueWork defers the body so it runs on the main thread after the event's parallel
		// dispatch, instead of alongside other mods' handlers.
		event.enqueueWork(() -> {
			LOGGER.info("Amethyst Tools Mod client-setup started..");
			// The entity types must already be registered for get() to succeed. Renderers are
			// created from a provider context by the constructor references.
			EntityRenderers.m_174036_(ARROW_ENTITY.get(), AmethystArrowRenderer::new);
			EntityRenderers.m_174036_(SPECTRAL_ARROW_ENTITY.get(), AmethystSpectralArrowRenderer::new);
			LOGGER.info("Amethyst Tools Mod client-setup ended..");
		});
	}
	
	private void setup(final FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			LOGGER.info("Amethyst Tools Mod setup started..");
			//Dispenser Registration
	        DispenserBlock.m_52672_(ARROW.get(), new AbstractProjectileDispenseBehavior() {
	            // Dispensed arrows are built at the dispenser position with no owner, so the +3
	            // adjustment from the owner constructor is not applied. Pickup is set to ALLOWED
	            // explicitly.
	            protected Projectile m_6895_(Level level, Position position, ItemStack stack) {
	                AmethystArrow arrowentity = new AmethystArrow(level, position.m_7096_(), position.m_7098_(), position.m_7094_());
	                arrowentity.f_36705_ = AbstractArrow.Pickup.ALLOWED;
	                return arrowentity;
	            }
	        });
	        DispenserBlock.m_52672_(TIPPED_ARROW.get(), new AbstractProjectileDispenseBehavior() {
	            protected Projectile m_6895_(Level level, Position position, ItemStack stack) {
	                AmethystArrow arrow = new AmethystArrow(level, position.m_7096_(), position.m_7098_(), position.m_7094_());
	                // The tipped behavior also copies potion data from the dispensed stack before
	                // it returns the arrow.
	                arrow.setEffectsFromItem(stack);
	                arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
	                return arrow;
	            }
	        });
	        DispenserBlock.m_52672_(SPECTRAL_ARROW.get(), new AbstractProjectileDispenseBehavior() {
	            protected Projectile m_6895_(Level level, Position position, ItemStack stack) {
	            	// Spectral arrows from a dispenser get the same treatment as plain ones: a
	            	// position constructor and ALLOWED pickup.
	            	AmethystSpectralArrow arrowentity = new AmethystSpectralArrow(level, position.m_7096_(), position.m_7098_(), position.m_7094_());
	                arrowentity.f_36705_ = AbstractArrow.Pickup.ALLOWED;
	                return arrowentity;
	            }
	        });
	        LOGGER.info("Amethyst Tools Mod setup ended..");
		});
	}
	
	/**
	 * Wraps a tier and delegates each method to it with fixed adjustments. m_6609_ is scaled by
	 * 1.2 and truncated (250 → 300, 1561 → 1873), m_6624_ gets +1.0, m_6631_ gets +2.0 and m_6601_
	 * gets +5, while m_6604_ and m_6282_ pass through. The source is read on every call, not
	 * copied.
	 */
	private static Tier buildTier(Tier tier) {
		return new Tier() {
			@Override 
			public int m_6609_() { 
				return (int) (tier.m_6609_() * 1.2); 
			}
			@Override 
			public float m_6624_() { 
				return tier.m_6624_() + 1.0f;
			}
			@Override 
			public float m_6631_() { 
				return tier.m_6631_() + 2.0f;
			}
			@Override 
			public int m_6604_() { 
				return tier.m_6604_(); 
			}
			@Override 
			public int m_6601_() { 
				return tier.m_6601_() + 5;
			}
			@Override 
			public Ingredient m_6282_() { 
				return tier.m_6282_(); 
			}
		};
	}
	
	/**
	 * Wraps an armor material in the same way. The name gains the suffix _amethyst, which
	 * getArmorTexture relies on, m_6646_ gets +5, and m_6649_, the sound and the ingredient pass
	 * through unchanged.
	 */
	private static ArmorMaterial buildArmorMaterial(ArmorMaterial material) {
		return new ArmorMaterial() {
			@Override
			public String m_6082_() {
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
				return material.m_6646_() + 5;
			}

			@Override
			public int m_7366_(EquipmentSlot slot) {
				// A per-slot value scaled by 1.2 and truncated, so 3 stays 3 (3.6) and 8 becomes 9
				// (9.6).
				return (int) (material.m_7366_(slot) * 1.2);
			}

			@Override
			public int m_7365_(EquipmentSlot slot) {
				// The per-slot m_7365_ value always gains exactly 1, including for a slot that
				// reports 0.
				return material.m_7365_(slot) + 1;
			}

			@Override
			public float m_6651_() {
				// Adds 1 only when the source value is positive, so 0.0 stays 0.0 and 2.0 becomes
				// 3.0.
				return material.m_6651_() + (material.m_6651_() > 0 ? 1 : 0);
			}

			@Override
			public Ingredient m_6230_() {
				return material.m_6230_();
			}
		};
	}
	
	/**
	 * Builds _amethyst copies of matching tools from another loaded mod by reflection and
	 * registers them directly into the registry from the item registry event. Each branch scans
	 * the whole registry and handles each item in its own try block, so one failure is logged and
	 * the scan moves on. A mod id matching none of the three cases does nothing.
	 */
	private static void loadDependencies(IForgeRegistry<Item> registry, String modid) throws Exception {
		//If mod is not loaded return
		if(!ModList.get().isLoaded(modid)) {
			// A mod that is not loaded is logged and skipped, not treated as an error.
			LOGGER.info(modid + " IS NOT LOADED FOR DEPENDENCY!!!");
			return;
		}
		
		switch (modid) {
			case "vanillahammers":
				//VanillaHammers hammer handling
				registry.iterator().forEachRemaining((item) -> {	
					try{
						Pattern pattern = Pattern.compile("vanillahammers:?(iron|diamond|netherite)");
						Matcher matcher = pattern.matcher(item.getRegistryName().toString());
						// Besides the id pattern and m_41465_, the item's class name is compared
						// with the dependency's ranged item class. The material field is read from
						// that class's superclass.
						if(matcher.find() && item.m_41465_() && item.getClass().getName() == "de.melanx.morevanillalib.api.ranged.RangeItem") {
							Field toolMaterial = item.getClass().getSuperclass().getDeclaredField("toolMaterial");
							toolMaterial.setAccessible(true);
							
							// Blank material instance allocated without running its constructor
							Constructor<?> constructor = Unsafe.class.getDeclaredConstructors()[0];
		        			// An Unsafe instance is obtained through its private constructor. It
		        			// allocates the material object without running any constructor, so
		        			// every field starts at its default until the loop below fills it.
		        			if(!constructor.isAccessible()) constructor.setAccessible(true);
		        			Class<?> materialClass = Class.forName("de.melanx.morevanillalib.api.ranged.RangeMaterials");
		        			Object enumTier = ((Unsafe) constructor.newInstance()).allocateInstance(materialClass);
		        			
		        			// Copies each declared field of the material class, by name, from the
		        			// item's current material, skipping $VALUES and the enum constants.
		        			// Four fields get the same adjustments buildTier applies: durability
		        			// ×1.2 truncated, speed +1.0, attackDamageBonus +2.0, enchantmentValue
		        			// +5. All other fields are copied unchanged.
		        			Field[] fields = materialClass.getDeclaredFields();
		        			for(Field f : fields) {
		        				if(f.getName() == "$VALUES" || f.isEnumConstant()) continue;
		        				if(!f.canAccess(enumTier)) f.setAccessible(true);
		        				
		        				// The source field is looked up by the same name on the runtime
		        				// class of the current material. If it is missing there, the
		        				// lookup throws and this item is skipped through the catch below.
		        				Field sourceField = toolMaterial.get(item).getClass().getDeclaredField(f.getName());
		        				
		        				if(!sourceField.canAccess(toolMaterial.get(item))) sourceField.setAccessible(true);
		        				
		        				switch(f.getName()) {
		        					case "durability":
		        						f.set(enumTier, (int)(((int)sourceField.get(toolMaterial.get(item))) * 1.2));
		        						break;
		        					case "speed":
		        						f.set(enumTier, ((float)sourceField.get(toolMaterial.get(item))) + 1.0f);
		        						break;
		        					case "attackDamageBonus":
		        						f.set(enumTier, ((float)sourceField.get(toolMaterial.get(item))) + 2.0f);
		        						break;
		        					case "enchantmentValue":
		        						f.set(enumTier, ((int)sourceField.get(toolMaterial.get(item))) + 5);
		        						break;
		        					default:
		        						f.set(enumTier, sourceField.get(toolMaterial.get(item)));
		        						break;
		        				}
		        			}
		        			
		        			// The copy uses the PICKAXE tool type constant and the same
		        			// first-constructor order of material, tool type, properties.
		        			Object toolType = Class.forName("de.melanx.morevanillalib.api.ToolType").getDeclaredField("PICKAXE").get(null);
		        			Constructor<?> cons = item.getClass().getConstructors()[0];
		        			Item replaceItem = (Item)cons.newInstance(enumTier, toolType, new Item.Properties().m_41491_(item.m_41471_()));
		        			// The copy is registered into the event registry under the source path
		        			// plus _amethyst, so a path iron_hammer gives iron_hammer_amethyst.
		        			replaceItem.setRegistryName(item.getRegistryName().m_135815_() + "_amethyst");
		        			registry.register(replaceItem);
						}
					} catch (Exception e) {
						// Any reflective failure affects only this item, and the loop continues
						// with the next entry.
						LOGGER.warning("Amethyst Tools Mod: An error has occured during handling " + modid + " dependency");
						e.printStackTrace();
					}
				});
				break;
			// Follows the same steps as the branch above, with its own id pattern and the SHOVEL
			// tool type.
			case "vanillaexcavators":
				//VanillaExcavators shovel handling
				registry.iterator().forEachRemaining((item) -> {	
					try{
						Pattern pattern = Pattern.compile("vanillaexcavators:?(iron|diamond|netherite)");
						Matcher matcher = pattern.matcher(item.getRegistryName().toString());
						if(matcher.find() && item.m_41465_() && item.getClass().getName() == "de.melanx.morevanillalib.api.ranged.RangeItem") {
							Field toolMaterial = item.getClass().getSuperclass().getDeclaredField("toolMaterial");
							toolMaterial.setAccessible(true);
							
							// Blank material instance allocated without running its constructor
							Constructor<?> constructor = Unsafe.class.getDeclaredConstructors()[0];
		        			if(!constructor.isAccessible()) constructor.setAccessible(true);
		        			Class<?> materialClass = Class.forName("de.melanx.morevanillalib.api.ranged.RangeMaterials");
		        			Object enumTier = ((Unsafe) constructor.newInstance()).allocateInstance(materialClass);
		        			
		        			Field[] fields = materialClass.getDeclaredFields();
		        			for(Field f : fields) {
		        				if(f.getName() == "$VALUES" || f.isEnumConstant()) continue;
		        				if(!f.canAccess(enumTier)) f.setAccessible(true);
		        				
		        				Field sourceField = toolMaterial.get(item).getClass().getDeclaredField(f.getName());
		        				
		        				if(!sourceField.canAccess(toolMaterial.get(item))) sourceField.setAccessible(true);
		        				
		        				switch(f.getName()) {
		        					case "durability":
		        						f.set(enumTier, (int)(((int)sourceField.get(toolMaterial.get(item))) * 1.2));
		        						break;
		        					case "speed":
		        						f.set(enumTier, ((float)sourceField.get(toolMaterial.get(item))) + 1.0f);
		        						break;
		        					case "attackDamageBonus":
		        						f.set(enumTier, ((float)sourceField.get(toolMaterial.get(item))) + 2.0f);
		        						break;
		        					case "enchantmentValue":
		        						f.set(enumTier, ((int)sourceField.get(toolMaterial.get(item))) + 5);
		        						break;
		        					default:
		        						f.set(enumTier, sourceField.get(toolMaterial.get(item)));
		        						break;
		        				}
		        			}
		        			
		        			Object toolType = Class.forName("de.melanx.morevanillalib.api.ToolType").getDeclaredField("SHOVEL").get(null);
		        			Constructor<?> cons = item.getClass().getConstructors()[0];
		        			Item replaceItem = (Item)cons.newInstance(enumTier, toolType, new Item.Properties().m_41491_(item.m_41471_()));
		        			replaceItem.setRegistryName(item.getRegistryName().m_135815_() + "_amethyst");
		        			registry.register(replaceItem);
						}
					} catch (Exception e) {
						LOGGER.warning("Amethyst Tools Mod: An error has occured during handling " + modid + " dependency");
						e.printStackTrace();
					}
				});
				break;
			case "lumberjack":
				//Lumberjack axe handling
				registry.iterator().forEachRemaining((item) -> {	
					try{
						Pattern pattern = Pattern.compile("lumberjack:?(iron|diamond|netherite)");
						Matcher matcher = pattern.matcher(item.getRegistryName().toString());
						if(matcher.find() && item.m_41465_() && item.getClass().getName() == "net.doubledoordev.lumberjack.items.ItemLumberAxe") {
							// The construction path depends on the exact version string of the
							// loaded dependency. For any version other than the two compared, no
							// copy is made.
							if (ModList.get().getModFileById("lumberjack").versionString().equals("2.3.1")) {
								// Blank Tiers instance filled field by field from the axe's tier
								Constructor<?> constructor = Unsafe.class.getDeclaredConstructors()[0];
			        			if(!constructor.isAccessible()) constructor.setAccessible(true);
			        			// Allocates a Tiers enum instance without running a constructor,
			        			// then fills its fields from the axe's current tier object.
			        			Tiers newTier = (Tiers)((Unsafe) constructor.newInstance()).allocateInstance(Tiers.class);
			        			Tier tier = ((TieredItem)item).m_43314_();
			        			
			        			// Fields are paired by index in getDeclaredFields order on both
			        			// classes, from index 6 up to but not including the last field.
			        			// The source tier's class must therefore declare matching fields
			        			// at the same positions. Indices 7 to 10 are adjusted (×1.2
			        			// truncated, +1.0, +1.0, +5), and index 6 is a plain copy.
			        			for(int i = 6; i < newTier.getClass().getDeclaredFields().length - 1; i++)
			        			{
			        				Field f = newTier.getClass().getDeclaredFields()[i];
			        				if(!f.canAccess(newTier)) f.setAccessible(true);
			        				
			        				Field sourceField = tier.getClass().getDeclaredFields()[i];
			        				if(!sourceField.canAccess(tier)) sourceField.setAccessible(true);
			        				
			        				switch (i) {
			        					case 7:
			        						f.set(newTier, (int)(((int)sourceField.get(tier)) * 1.2));
			        						break;
			        					case 8:
			        						f.set(newTier, ((float)sourceField.get(tier)) + 1.0f);
			        						break;
			        					case 9: 
			        						f.set(newTier, ((float)sourceField.get(tier)) + 1.0f);
			        						break;
			        					case 10:
			        						f.set(newTier, ((int)sourceField.get(tier)) + 5);
			        						break;
			        					default:
			        						f.set(newTier, sourceField.get(tier));
			        						break;
			        				}
			        			}
			
			        			// The copy goes through the axe class's first public constructor
			        			// with only the new tier and the properties.
			        			Constructor<?> cons = item.getClass().getConstructors()[0];
			        			Item replaceItem = (Item)cons.newInstance(newTier, new Item.Properties().m_41491_(item.m_41471_()));
			        			replaceItem.setRegistryName(item.getRegistryName().m_135815_() + "_amethyst");
			        			registry.register(replaceItem);
							} else if (ModList.get().getModFileById("lumberjack").versionString().equals("2.3.2")) {
								// This version accepts a wrapped tier from buildTier directly, so
								// no field copying is needed.
								Item replaceItem = (Item)item.getClass().getConstructors()[0].newInstance(buildTier(((TieredItem)item).m_43314_()), new Item.Properties().m_41491_(item.m_41471_()));
	        					replaceItem.setRegistryName(item.getRegistryName().m_135815_() + "_amethyst");
	        					registry.register(replaceItem);
							}
						}
					} catch (Exception e) {
						LOGGER.warning("Amethyst Tools Mod: An error has occured during handling " + modid + " dependency");
						e.printStackTrace();
					}
				});
				break;
		}
	}
	
	/**
	 * Turns a raw collection into a typed array. The zero-length array from Array.newInstance
	 * gives toArray the component type, and toArray allocates one of the right size, so a single
	 * modifier gives an array of length 1.
	 */
	private static <T> T[] buildArray(Class<T> cl, Collection c) {
		return (T[]) c.toArray((T[]) Array.newInstance(cl, 0));
	}
	
	// Event Bus registration
	@Mod.EventBusSubscriber(modid = AmethystToolsMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class Events
	{
		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void onColorHandlerInit(ColorHandlerEvent.Item event)
		{
			// Tints only the TIPPED_ARROW item. Layer 0 returns -1, and every other layer takes
			// the colour PotionUtils computes from the stack.
			event.getItemColors().m_92689_((stack, layer) -> {
				return layer == 0 ? -1 : PotionUtils.m_43575_(stack);
			}, AmethystToolsMod.TIPPED_ARROW.get());
		}
		@SubscribeEvent
		public static void onItemsRegistry(final RegistryEvent.Register<Item> event) {
			// The three dependency passes share one try block, so an exception escaping one call
			// skips the calls after it. Failures for a single item are caught inside
			// loadDependencies and never reach this point.
			LOGGER.info("Amethyst Tools Mod: Dependencies Items Registration started...");
			try {
				loadDependencies(event.getRegistry(), "lumberjack");
				loadDependencies(event.getRegistry(), "vanillahammers");
				loadDependencies(event.getRegistry(), "vanillaexcavators");
			} catch (Exception e) { e.printStackTrace(); }
			LOGGER.info("Amethyst Tools Mod: Dependencies Items Registration ended...");
		}
	}
	
	// Objects class declaration
	public static class AmethystArrow extends AbstractArrow {
	    /**
	     * Potion state lives in the potion and effects fields, while the colour lives in synched
	     * entity data under ID_EFFECT_COLOR. fixedColor records that the colour came from a custom
	     * value, which must be saved and restored as is instead of being recomputed.
	     * EXPOSED_POTION_DECAY_TIME is the f_36704_ threshold at which m_8119_ clears the effects.
	     */
	    private static final int EXPOSED_POTION_DECAY_TIME = 600;
	    /**
	     * -1 is the "no colour" marker shared by the synced entry, getCustomColor, particle
	     * spawning and the puff handler.
	     */
	    private static final int NO_EFFECT_COLOR = -1;
	    private static final EntityDataAccessor<Integer> ID_EFFECT_COLOR = SynchedEntityData.m_135353_(AmethystArrow.class, EntityDataSerializers.f_135028_);
	    private static final byte EVENT_POTION_PUFF = 0;
	    private Potion potion = Potions.f_43598_;
	    /**
	     * Because this is a set, adding an instance equal to one already held does not create a
	     * duplicate.
	     */
	    private final Set<MobEffectInstance> effects = Sets.newHashSet();
	    private boolean fixedColor;
	    
	    public AmethystArrow(EntityType<? extends AmethystArrow> entType, Level level) {
	        super(entType, level);
	    }
	    
	    public AmethystArrow(Level level, LivingEntity liveEntity) {
	        super(AmethystToolsMod.ARROW_ENTITY.get(), liveEntity, level);
	        // Arrows built with an owner raise the value from m_36789_ by 3 through m_36781_. The
	        // other two constructors leave it unchanged.
	        m_36781_(this.m_36789_() + 3);
	    }
	    
	    public AmethystArrow(Level level, double x, double y, double z) {
	        super(AmethystToolsMod.ARROW_ENTITY.get(), x, y, z, level);
	    }
	    
	    /**
	     * Only TIPPED_ARROW and ARROW stacks change state; any other stack leaves the arrow
	     * untouched. The tipped branch adds copies of the stack's effect instances to the existing
	     * set, so the entity never shares instances with the stack.
	     */
	    public void setEffectsFromItem(ItemStack stack) {
	        if (stack.m_150930_(AmethystToolsMod.TIPPED_ARROW.get())) {
	            this.potion = PotionUtils.m_43579_(stack);
	            Collection<MobEffectInstance> collection = PotionUtils.m_43571_(stack);
	            if (!collection.isEmpty()) {
	               for(MobEffectInstance mobeffectinstance : collection) {
	                  this.effects.add(new MobEffectInstance(mobeffectinstance));
	               }
	            }
	            
	            // A stack with a CustomPotionColor keeps that exact colour and marks it fixed.
	            // Otherwise the colour is derived from the potion and the effects.
	            int color = getCustomColor(stack);
	            if (color == NO_EFFECT_COLOR) {
	               this.updateColor();
	            } else {
	               this.setFixedColor(color);
	            }
	            
	        } else if (stack.m_150930_(AmethystToolsMod.ARROW.get())) {
	            this.potion = Potions.f_43598_;
	            this.effects.clear();
	            this.f_19804_.m_135381_(ID_EFFECT_COLOR, NO_EFFECT_COLOR);
	        }
	    }
	    /**
	     * Returns the integer stored under CustomPotionColor, or NO_EFFECT_COLOR when the stack
	     * has no tag or no such entry. A stored value of -1 therefore reads the same as no custom
	     * colour.
	     */
	    public static int getCustomColor(ItemStack stack) {
	        CompoundTag compoundtag = stack.m_41783_();
	        return compoundtag != null && compoundtag.m_128425_("CustomPotionColor", 99) ? compoundtag.m_128451_("CustomPotionColor") : NO_EFFECT_COLOR;
	    }
	    /**
	     * Clears fixedColor and recomputes the colour. The result is NO_EFFECT_COLOR when potion
	     * is Potions.f_43598_ and there are no extra effects, and otherwise the colour PotionUtils
	     * derives from both together.
	     */
	    private void updateColor() {
	       this.fixedColor = false;
	       if (this.potion == Potions.f_43598_ && this.effects.isEmpty()) {
	          this.f_19804_.m_135381_(ID_EFFECT_COLOR, NO_EFFECT_COLOR);
	       } else {
	          this.f_19804_.m_135381_(ID_EFFECT_COLOR, PotionUtils.m_43564_(PotionUtils.m_43561_(this.potion, this.effects)));
	       }
	    }
	    /**
	     * Adds one effect and recomputes the colour from potion and effects without touching
	     * fixedColor. m_7378_ calls this for each loaded effect and then settles the colour once
	     * at the end.
	     */
	    public void addEffect(MobEffectInstance effectInstance) {
	       this.effects.add(effectInstance);
	       this.m_20088_().m_135381_(ID_EFFECT_COLOR, PotionUtils.m_43564_(PotionUtils.m_43561_(this.potion, this.effects)));
	    }
	    
	    /**
	     * The colour entry is declared with NO_EFFECT_COLOR after the superclass declares its own
	     * entries. Every later read or write of ID_EFFECT_COLOR depends on it existing.
	     */
	    @Override
	    protected void m_8097_() {
	       super.m_8097_();
	       this.f_19804_.m_135372_(ID_EFFECT_COLOR, NO_EFFECT_COLOR);
	    }
	    
	    /**
	     * When the level's f_46443_ flag is set, the arrow only spawns particles: one on every
	     * fifth f_36704_ value while f_36703_ holds, and two per call otherwise. Without that
	     * flag, an arrow with f_36703_ set, extra effects and f_36704_ at 600 or more broadcasts
	     * EVENT_POTION_PUFF and drops all potion state, so m_7941_ then yields a plain arrow.
	     */
	    @Override
	    public void m_8119_() {
	       super.m_8119_();
	       if (f_19853_.f_46443_) {
	          if (f_36703_) {
	             if (f_36704_ % 5 == 0) {
	                this.makeParticle(1);
	             }
	          } else {
	             this.makeParticle(2);
	          }
	       } else if (f_36703_ && f_36704_ != 0 && !this.effects.isEmpty() && f_36704_ >= EXPOSED_POTION_DECAY_TIME) {
	          // The puff event is broadcast before the state is cleared. Where the event is
	          // received, m_7822_ turns it into 20 coloured particles.
	          this.f_19853_.m_7605_(this, EVENT_POTION_PUFF);
	          this.potion = Potions.f_43598_;
	          this.effects.clear();
	          this.f_19804_.m_135381_(ID_EFFECT_COLOR, NO_EFFECT_COLOR);
	       }
	    }
	    /**
	     * Splits the packed colour into channels between 0 and 1; for example, 0x3F76E4 gives red
	     * 63/255 ≈ 0.247, green 118/255 ≈ 0.463 and blue 228/255 ≈ 0.894. Nothing is spawned for
	     * NO_EFFECT_COLOR or for a count of zero or less.
	     */
	    private void makeParticle(int particleAmount) {
	       int color = this.getColor();
	       if (color != NO_EFFECT_COLOR && particleAmount > 0) {
	          double red = (color >> 16 & 255) / 255.0D;
	          double green = (color >> 8 & 255) / 255.0D;
	          double blue = (color >> 0 & 255) / 255.0D;
	          for(int j = 0; j < particleAmount; ++j) {
	             f_19853_.m_7106_(ParticleTypes.f_123811_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), red, green, blue);
	          }
	       }
	    }
	    public int getColor() {
	       return this.f_19804_.m_135370_(ID_EFFECT_COLOR);
	    }
	    private void setFixedColor(int color) {
	       this.fixedColor = true;
	       this.f_19804_.m_135381_(ID_EFFECT_COLOR, color);
	    }
	    
	    /**
	     * Writes only what differs from the defaults: Potion when it is not Potions.f_43598_,
	     * Color only for a fixed colour, and CustomPotionEffects only when effects exist. A
	     * derived colour is not saved because m_7378_ recomputes it.
	     */
	    @Override
	    public void m_7380_(CompoundTag compoundTag) {
	       super.m_7380_(compoundTag);
	       if (this.potion != Potions.f_43598_) {
	          compoundTag.m_128359_("Potion", Registry.f_122828_.m_7981_(this.potion).toString());
	       }
	       if (this.fixedColor) {
	          compoundTag.m_128405_("Color", this.getColor());
	       }
	       if (!this.effects.isEmpty()) {
	          ListTag listtag = new ListTag();
	          for(MobEffectInstance mobeffectinstance : this.effects) {
	             listtag.add(mobeffectinstance.m_19555_(new CompoundTag()));
	          }
	          compoundTag.m_128365_("CustomPotionEffects", listtag);
	       }
	    }
	    
	    /**
	     * Restores potion and effects first and the colour last. A saved Color becomes fixed
	     * again; otherwise updateColor derives the colour, replacing whatever the addEffect calls
	     * set along the way.
	     */
	    @Override
	    public void m_7378_(CompoundTag compoundTag) {
	       super.m_7378_(compoundTag);
	       if (compoundTag.m_128425_("Potion", 8)) {
	          this.potion = PotionUtils.m_43577_(compoundTag);
	       }
	       for(MobEffectInstance mobeffectinstance : PotionUtils.m_43573_(compoundTag)) {
	          this.addEffect(mobeffectinstance);
	       }
	       if (compoundTag.m_128425_("Color", 99)) {
	          this.setFixedColor(compoundTag.m_128451_("Color"));
	       } else {
	          this.updateColor();
	       }
	    }
	    
	    /**
	     * First applies the potion's own instances with their m_19557_ value divided by 8 but
	     * never below 1 (3600 → 450, 5 → 1). Then it applies the custom effects unscaled. Both use
	     * m_150173_ as the source entity.
	     */
	    @Override
	    protected void m_7761_(LivingEntity targetEntity) {
	       super.m_7761_(targetEntity);
	       Entity entity = this.m_150173_();
	       for(MobEffectInstance mobeffectinstance : this.potion.m_43488_()) {
	          targetEntity.m_147207_(new MobEffectInstance(mobeffectinstance.m_19544_(), Math.max(mobeffectinstance.m_19557_() / 8, 1), mobeffectinstance.m_19564_(), mobeffectinstance.m_19571_(), mobeffectinstance.m_19572_()), entity);
	       }
	       if (!this.effects.isEmpty()) {
	          for(MobEffectInstance mobeffectinstance1 : this.effects) {
	             targetEntity.m_147207_(mobeffectinstance1, entity);
	          }
	       }
	    }
	    /**
	     * Turns the arrow back into a stack: a plain ARROW when there is no potion state, and
	     * otherwise a TIPPED_ARROW carrying potion, effects and, for a fixed colour,
	     * CustomPotionColor. getCustomColor reads that tag again when the stack is fired.
	     */
	    protected ItemStack m_7941_() {
	       if (this.effects.isEmpty() && this.potion == Potions.f_43598_) {
	          return new ItemStack(AmethystToolsMod.ARROW.get());
	       } else {
	          ItemStack itemstack = new ItemStack(AmethystToolsMod.TIPPED_ARROW.get());
	          PotionUtils.m_43549_(itemstack, this.potion);
	          PotionUtils.m_43552_(itemstack, this.effects);
	          if (this.fixedColor) {
	             itemstack.m_41784_().m_128405_("CustomPotionColor", this.getColor());
	          }
	          return itemstack;
	       }
	    }
	    
	    /**
	     * Handles only EVENT_POTION_PUFF, spawning 20 particles in the current colour and none for
	     * NO_EFFECT_COLOR. Every other flag goes to the superclass.
	     */
	    @Override
	    public void m_7822_(byte flag) {
	       if (flag == EVENT_POTION_PUFF) {
	          int color = this.getColor();
	          if (color != NO_EFFECT_COLOR) {
	             double red = (color >> 16 & 255) / 255.0D;
	             double green = (color >> 8 & 255) / 255.0D;
	             double blue = (color >> 0 & 255) / 255.0D;
	             for(int j = 0; j < 20; ++j) {
	                f_19853_.m_7106_(ParticleTypes.f_123811_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), red, green, blue);
	             }
	          }
	       } else {
	          super.m_7822_(flag);
	       }
	    }
	}
	/**
	 * A spectral amethyst arrow with no potion state. On hit it applies MobEffects.f_19619_ for
	 * duration at amplifier 0, it trails particles while f_36703_ is unset, and it saves duration
	 * under the Duration key.
	 */
	public static class AmethystSpectralArrow extends AbstractArrow {
	    /**
	     * Starts at 300 and changes only when a loaded tag contains Duration.
	     */
	    private int duration = 300;
	    
	    public AmethystSpectralArrow(EntityType<? extends AmethystSpectralArrow> type, Level level) {
	        super(type, level);
	    }
	    
	    public AmethystSpectralArrow(Level level, LivingEntity livingEntity) {
	        super(AmethystToolsMod.SPECTRAL_ARROW_ENTITY.get(), livingEntity, level);
	        // Owner-built spectral arrows get the same +3 adjustment as AmethystArrow, and the
	        // position constructor skips it.
	        m_36781_(this.m_36789_() + 3);
	    }
	    
	    public AmethystSpectralArrow(Level level, double x, double y, double z) {
	        super(AmethystToolsMod.SPECTRAL_ARROW_ENTITY.get(), x, y, z, level);
	    }
	    
	    @Override
	    public void m_8119_() {
	       super.m_8119_();
	       if (this.f_19853_.f_46443_ && !this.f_36703_) {
	          this.f_19853_.m_7106_(ParticleTypes.f_123751_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
	       }
	    }
	    
	    protected ItemStack m_7941_() {
	       // Always yields a SPECTRAL_ARROW stack.
	       return new ItemStack(AmethystToolsMod.SPECTRAL_ARROW.get());
	    }
	    
	    @Override
	    protected void m_7761_(LivingEntity targetEntity) {
	       super.m_7761_(targetEntity);
	       MobEffectInstance mobeffectinstance = new MobEffectInstance(MobEffects.f_19619_, this.duration, 0);
	       targetEntity.m_147207_(mobeffectinstance, this.m_150173_());
	    }
	    @Override
	    public void m_7378_(CompoundTag compoundTag) {
	       super.m_7378_(compoundTag);
	       if (compoundTag.m_128441_("Duration")) {
	          this.duration = compoundTag.m_128451_("Duration");
	       }
	    }
	    
	    @Override
		public void m_7380_(CompoundTag compoundTag) {
	       super.m_7380_(compoundTag);
	       compoundTag.m_128405_("Duration", this.duration);
	    }
	}
	public static class AmethystArrowRenderer extends ArrowRenderer<AmethystArrow> {
	    public AmethystArrowRenderer(EntityRendererProvider.Context context) {
	        super(context);
	    }
	    
	    @Override
	    public ResourceLocation m_5478_(AmethystArrow entity) {
	        // Returns one fixed texture for every AmethystArrow, whatever potion it carries.
	        return new ResourceLocation(MODID, "textures/models/amethyst_arrow.png");
	    }
	}
	public static class AmethystSpectralArrowRenderer extends ArrowRenderer<AmethystSpectralArrow> {
	    public AmethystSpectralArrowRenderer(EntityRendererProvider.Context context) {
	        super(context);
	    }
	    
	    @Override
	    public ResourceLocation m_5478_(AmethystSpectralArrow entity) {
	        return new ResourceLocation(MODID, "textures/models/amethyst_spectral_arrow.png");
	    }
	}
	/**
	 * A crafting recipe that needs a full 3x3 grid, with the Items.f_42739_ item in the centre and
	 * AmethystToolsMod.ARROW in the other eight slots. assemble yields 8 tipped arrows carrying
	 * the centre stack's potion and effects, and the m_ overrides below delegate to matches and
	 * assemble.
	 */
	public class TippedAmethystArrowRecipe extends CustomRecipe {
        public TippedAmethystArrowRecipe(ResourceLocation id) {
            super(id);
        }

        public boolean matches(CraftingContainer container, Level level) {
            // Any other grid size is rejected at once, so the centre index used by assemble is
            // always 4.
            if (container.m_39347_() != 3 || container.m_39346_() != 3) return false;

            for(int i = 0; i < container.m_39347_(); i++) {
                for(int j = 0; j < container.m_39346_(); j++) {
                	// Slots are stored row by row, so column i and row j map to i + j*width; the
                	// centre (1,1) is index 4 in a 3-wide grid.
                	ItemStack stack = container.m_8020_(i + j * container.m_39347_());
                	
                	// An empty slot anywhere fails the match, so all nine slots must be filled.
                	if (stack.m_41619_()) return false;
                	if (i == 1 && j == 1) {
                		if (!stack.m_150930_(Items.f_42739_)) return false;
                	} else if (!stack.m_150930_(AmethystToolsMod.ARROW.get())) return false;
                }
            }
            
            return true;
        }

        public ItemStack assemble(CraftingContainer container) {
        	// Reads index 1 + width, which is the centre for width 3, and returns
        	// ItemStack.f_41583_ if that slot does not hold the expected item.
        	ItemStack stack = container.m_8020_(1 + container.m_39347_());
        	if (!stack.m_150930_(Items.f_42739_)) {
        		return ItemStack.f_41583_;
        	} else {
        		// Copies the Potion and the effect collection read from the centre stack onto a
        		// new stack of 8.
        		ItemStack itemstack = new ItemStack(AmethystToolsMod.TIPPED_ARROW.get(), 8);
        		PotionUtils.m_43549_(itemstack, PotionUtils.m_43579_(stack));
        		PotionUtils.m_43552_(itemstack, PotionUtils.m_43571_(stack));
        		return itemstack;
        	}
        }

        @Override
        public boolean m_8004_(int width, int height) {
            // Accepts any grid of at least 2x2, although matches only succeeds on 3x3.
            return width >= 2 && height >= 2;
        }
        
        @Override
        public RecipeSerializer<?> m_7707_() {
            // Links the recipe to the serializer registered as
            // crafting_special_amethysttippedarrow.
            return AmethystToolsMod.TIPPED_ARROW_RECIPE.get();
        }

        @Override
        public ItemStack m_5874_(CraftingContainer container) {
            return assemble(container);
        }

        @Override
        public boolean m_5818_(CraftingContainer container, Level level) {
            return matches(container, level);
        }
    }
}
