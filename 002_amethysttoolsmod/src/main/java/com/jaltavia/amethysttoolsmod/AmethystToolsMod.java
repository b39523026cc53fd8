/*
 * Registers amethyst items, two arrow entity types and a tipped-arrow crafting recipe through
 * Forge deferred registers, then wires them into the game during setup. The constructor builds the
 * arrow items and fills the static RegistryObject fields. It also scans the item registry and
 * queues strengthened copies of iron, diamond and netherite gear, whose tiers and armor materials
 * are wrapped by buildTier and buildArmorMaterial. Common setup gives each arrow item a dispenser
 * behavior, client setup binds the two renderers, and Events tints the tipped arrow's upper
 * layers. AmethystArrow carries a potion and an effect set whose color is synced through entity
 * data, while AmethystSpectralArrow applies one timed effect on hit.
 */
package com.jaltavia.amethysttoolsmod;

import com.google.common.collect.Sets;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Set;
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
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("amethysttoolsmod")
public class AmethystToolsMod {
    /**
     * Namespace shared by every registry entry, the entity type ids, the texture paths and the
     * event subscriber below.
     */
    public static final String MODID = "amethysttoolsmod";
    /**
     * A deferred register only queues suppliers; the objects are created once the register is
     * attached to the mod event bus and the matching registry event fires.
     */
    public static final DeferredRegister<Item> ITEMS_REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, AmethystToolsMod.MODID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES_REGISTRY = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, AmethystToolsMod.MODID);
    /**
     * These handles are assigned in the constructor, so they are null until the mod instance is
     * built, and calling get on them only succeeds after the registry event has filled them.
     */
    public static RegistryObject<RecipeSerializer<TippedAmethystArrowRecipe>> TIPPED_ARROW_RECIPE;
    public static RegistryObject<Item> CLUSTER;
    public static RegistryObject<Item> DUST;
    public static RegistryObject<Item> ARROW;
    public static RegistryObject<Item> TIPPED_ARROW;
    public static RegistryObject<Item> SPECTRAL_ARROW;
    public static RegistryObject<EntityType<AmethystArrow>> ARROW_ENTITY;
    public static RegistryObject<EntityType<AmethystSpectralArrow>> SPECTRAL_ARROW_ENTITY;

    @SuppressWarnings({"unchecked", "rawtypes", "deprecation", "OptionalGetWithoutIsPresent"})
    public AmethystToolsMod() {
        // Both plain items are placed in creative tab CreativeModeTab.f_40759_ and have no
        // behavior of their own.
        CLUSTER = ITEMS_REGISTRY.register("amethyst_cluster", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_)));
        DUST = ITEMS_REGISTRY.register("amethyst_dust", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40759_)));
        // The overridden m_6394_ makes firing this item spawn an AmethystArrow rather than a
        // vanilla arrow entity.
        ARROW = ITEMS_REGISTRY.register("amethyst_arrow", () ->
                new ArrowItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_)) {
                    @Override
                    public AbstractArrow m_6394_(Level world, ItemStack stack, LivingEntity shooter) {
                        return new AmethystArrow(world, shooter);
                    }

                    // Infinity depends only on the bow: any level above 0 of Enchantments.f_44952_
                    // on it returns true, whatever the arrow stack or player.
                    @Override
                    public boolean isInfinite(ItemStack stack, ItemStack bow, Player player) {
                        return EnchantmentHelper.m_44843_(Enchantments.f_44952_, bow) > 0;
                    }
                }
        );
        // Works like the plain arrow, but the spawned entity copies potion, effects and color from
        // the fired stack through setEffectsFromItem.
        TIPPED_ARROW = ITEMS_REGISTRY.register("amethyst_tipped_arrow", () ->
                new TippedArrowItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_)) {
                    @Override
                    public AbstractArrow m_6394_(Level worldIn, ItemStack stack, LivingEntity shooter) {
                        AmethystArrow arrow = new AmethystArrow(worldIn, shooter);
                        arrow.setEffectsFromItem(stack);
                        return arrow;
                    }

                    @Override
                    public boolean isInfinite(ItemStack stack, ItemStack bow, Player player) {
                        return EnchantmentHelper.m_44843_(Enchantments.f_44952_, bow) > 0;
                    }
                }
        );

        // Fired copies become AmethystSpectralArrow entities; the isInfinite rule is the same as
        // for the other two arrows.
        SPECTRAL_ARROW = ITEMS_REGISTRY.register("amethyst_spectral_arrow", () ->
                new ArrowItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_)) {
                    @Override
                    public AbstractArrow m_6394_(Level worldIn, ItemStack stack, LivingEntity shooter) {
                        return new AmethystSpectralArrow(worldIn, shooter);
                    }

                    @Override
                    public boolean isInfinite(ItemStack stack, ItemStack bow, Player player) {
                        return EnchantmentHelper.m_44843_(Enchantments.f_44952_, bow) > 0;
                    }
                }
        );

        // Attaching each register to the mod event bus is what makes its queued suppliers run at
        // registration time.
        ITEMS_REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
        ENTITY_REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
        RECIPES_REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Both entity types use the MISC category and the same builder settings: 0.5 by 0.5 from
        // m_20699_, 4 from m_20702_ and 20 from m_20717_. The id string given to m_20712_ repeats
        // the registry name under MODID.
        ARROW_ENTITY = ENTITY_REGISTRY.register("amethyst_arrow_entity", () -> EntityType.Builder.<AmethystArrow>m_20704_(AmethystArrow::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20702_(4).m_20717_(20).m_20712_(MODID + ":amethyst_arrow_entity"));
        SPECTRAL_ARROW_ENTITY = ENTITY_REGISTRY.register("amethyst_spectral_arrow_entity", () -> EntityType.Builder.<AmethystSpectralArrow>m_20704_(AmethystSpectralArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20).m_20712_(MODID + ":amethyst_spectral_arrow_entity"));

        // Registers a strengthened "_amethyst" copy of every damageable iron, diamond and netherite item
        ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> Pattern.compile("minecraft:?(iron|diamond|netherite)").matcher(item.getRegistryName().toString()).find() && item.m_41465_())
                .forEach(item -> ITEMS_REGISTRY.register(item.getRegistryName().m_135815_() + "_amethyst", () -> {
                    // Armor copies keep the original's slot from m_40402_ and its creative tab,
                    // but take a wrapped material whose m_6082_ has "_amethyst" appended.
                    if (item instanceof ArmorItem armorItem) {
                        return new ArmorItem(buildArmorMaterial(armorItem.m_40401_()),
                                armorItem.m_40402_(), new Item.Properties().m_41491_(armorItem.m_41471_())) {
                            @OnlyIn(Dist.CLIENT)
                            public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
                                // If the original material's m_6082_ is "iron", any slot other
                                // than LEGS resolves to
                                // amethysttoolsmod:textures/models/iron_amethyst_layer_1.png, and
                                // LEGS uses layer 2.
                                return MODID + ":textures/models/" + this.m_40401_().m_6082_() + "_layer_" + (slot != EquipmentSlot.LEGS ? 1 : 2) + ".png";
                            }
                        };
                    } else if (item instanceof TieredItem tieredItem) {
                        // Example: a base value of 7.0 from m_41008_ or m_43299_ with a tier
                        // m_6631_ of 3.0 gives damage = 4.0. The new item's tier comes from
                        // buildTier, whose m_6631_ is 2 higher than the original's.
                        float damage = (tieredItem instanceof DiggerItem ? ((DiggerItem) tieredItem).m_41008_() : ((SwordItem) tieredItem).m_43299_()) - tieredItem.m_43314_().m_6631_();
                        // Rebuild the item through its own constructor, whose damage parameter is either int or float
                        Constructor constructor = item.getClass().getConstructors()[0];
                        try {
                            // The reflected constructor takes arguments in the order (Tier,
                            // damage, float, Properties). On the int path damage is truncated, so
                            // 4.5 becomes 4. The float argument is the amount of the first
                            // MAINHAND modifier under Attributes.f_22283_.
                            if (constructor.getParameters()[1].getType() == int.class)
                                return (TieredItem) constructor.newInstance(buildTier(tieredItem.m_43314_()), (int) damage, (float) buildArray(AttributeModifier.class, item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_))[0].m_22218_(), new Item.Properties().m_41491_(tieredItem.m_41471_()));
                            else
                                return (TieredItem) constructor.newInstance(buildTier(tieredItem.m_43314_()), damage, (float) buildArray(AttributeModifier.class, item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_))[0].m_22218_(), new Item.Properties().m_41491_(item.m_41471_()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                    return null;
                }));

        // The factory builds a TippedAmethystArrowRecipe for each recipe id; because that class is
        // an inner class, each instance is created from this mod instance.
        TIPPED_ARROW_RECIPE = RECIPES_REGISTRY.register("crafting_special_amethysttippedarrow", () -> new SimpleRecipeSerializer<>(id -> new TippedAmethystArrowRecipe(id)));
        // Both setup handlers go on the mod bus and run after registration, when the
        // RegistryObject handles used inside them resolve.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setupClient);
    }

    private void setupClient(FMLClientSetupEvent event) {
        // Each arrow entity type is drawn by its own ArrowRenderer subclass, built per renderer
        // context.
        EntityRenderers.m_174036_(ARROW_ENTITY.get(), AmethystToolsMod.AmethystArrowRenderer::new);
        EntityRenderers.m_174036_(SPECTRAL_ARROW_ENTITY.get(), AmethystToolsMod.AmethystSpectralArrowRenderer::new);
    }


    private void setup(final FMLCommonSetupEvent event) {
        // Dispensed arrows start at the given position with no shooter, so the +3 applied in the
        // shooter constructors is skipped. Pickup is set to ALLOWED so they can be collected
        // again.
        DispenserBlock.m_52672_(ARROW.get(), new AbstractProjectileDispenseBehavior() {
            protected Projectile m_6895_(Level worldIn, Position position, ItemStack stackIn) {
                AmethystArrow arrowentity = new AmethystArrow(worldIn, position.m_7096_(), position.m_7098_(), position.m_7094_());
                arrowentity.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                return arrowentity;
            }
        });
        DispenserBlock.m_52672_(TIPPED_ARROW.get(), new AbstractProjectileDispenseBehavior() {
            // The tipped behavior also copies the potion, effects and color of the dispensed stack
            // into the new arrow.
            protected Projectile m_6895_(Level worldIn, Position position, ItemStack stackIn) {
                AmethystArrow arrowentity = new AmethystArrow(worldIn, position.m_7096_(), position.m_7098_(), position.m_7094_());
                arrowentity.setEffectsFromItem(stackIn);
                arrowentity.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                return arrowentity;
            }
        });
        // Mirrors the plain arrow behavior but spawns the spectral entity.
        DispenserBlock.m_52672_(SPECTRAL_ARROW.get(), new AbstractProjectileDispenseBehavior() {
            protected Projectile m_6895_(Level worldIn, Position position, ItemStack stackIn) {
                AmethystSpectralArrow arrowentity = new AmethystSpectralArrow(worldIn, position.m_7096_(), position.m_7098_(), position.m_7094_());
                arrowentity.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                return arrowentity;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T[] buildArray(Class<T> cl, Collection c) {
        return (T[]) c.toArray((T[]) java.lang.reflect.Array.newInstance(cl, 0));
    }

    private static Tier buildTier(Tier tier) {
        // Wraps the given tier and derives each value from it at call time, so the copy tracks the
        // original.
        return new Tier() {

            @Override
            public int m_6609_() {
                // Multiplied by 1.2 and truncated toward zero: 250 gives 300, and 59 gives 70
                // (70.8 truncated).
                return (int) (tier.m_6609_() * 1.2);
            }

            @Override
            public float m_6624_() {
                // Adds 1 to the original float value.
                return tier.m_6624_() + 1;
            }

            @Override
            public float m_6631_() {
                // Adds 2 to the original value; in the constructor example, a tier value of 3.0
                // becomes 5.0.
                return tier.m_6631_() + 2;
            }

            @Override
            public int m_6604_() {
                // Left unchanged from the original tier.
                return tier.m_6604_();
            }

            @Override
            public int m_6601_() {
                // Adds 5 to the original integer.
                return tier.m_6601_() + 5;
            }

            @Override
            public Ingredient m_6282_() {
                // Same ingredient as the original tier.
                return tier.m_6282_();
            }
        };
    }

    private static ArmorMaterial buildArmorMaterial(ArmorMaterial material) {
        // Wraps the given material in the same way, delegating each value at call time.
        return new ArmorMaterial() {
            @Override
            public String m_6082_() {
                // The suffix also feeds the texture path built in the armor copy's
                // getArmorTexture.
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
                // Adds 5 to the original integer.
                return material.m_6646_() + 5;
            }


            @Override
            public int m_7366_(EquipmentSlot slotIn) {
                // Per-slot value multiplied by 1.2 and truncated: 10 gives 12, and 3 gives 3 (3.6
                // truncated).
                return (int) (material.m_7366_(slotIn) * 1.2);

            }

            @Override
            public int m_7365_(EquipmentSlot equipmentSlotIn) {
                // Adds 1 to the original per-slot value.
                return material.m_7365_(equipmentSlotIn) + 1;
            }

            @Override
            public float m_6651_() {
                // Adds 1 only when the original is positive, so 0.0 stays 0.0 while 2.0 becomes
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
     * Subscribes on the MOD bus, where the item color event is posted.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Events {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public static void onColorHandlerInit(ColorHandlerEvent.Item event) {
            // Returns -1 for layer 0; every other layer takes the color PotionUtils.m_43575_ reads
            // from the stack.
            event.getItemColors().m_92689_((stack, layer) -> layer == 0 ? -1 : PotionUtils.m_43575_(stack), TIPPED_ARROW.get());
        }
    }

    /**
     * Arrow entity carrying a potion plus extra effect instances. Its color lives in synced entity
     * data so the client can draw particles, and fixedColor records whether that color came from a
     * stored custom value rather than being derived.
     */
    public static class AmethystArrow extends AbstractArrow {
        /**
         * On the server, an arrow with effects loses them once f_36704_ reaches this value.
         */
        private static final int EXPOSED_POTION_DECAY_TIME = 600;
        /**
         * -1 doubles as "no color", so a stored custom color of -1 is treated as absent.
         */
        private static final int NO_EFFECT_COLOR = -1;
        /**
         * Synced int slot registered against AmethystArrow.class; all color reads and writes go
         * through it.
         */
        private static final EntityDataAccessor<Integer> ID_EFFECT_COLOR = SynchedEntityData.m_135353_(AmethystArrow.class, EntityDataSerializers.f_135028_);
        /**
         * Event byte sent to clients at decay and matched in m_7822_.
         */
        private static final byte EVENT_POTION_PUFF = 0;
        private Potion potion = Potions.f_43598_;
        private final Set<MobEffectInstance> effects = Sets.newHashSet();
        private boolean fixedColor;

        public AmethystArrow(EntityType<? extends AmethystArrow> entType, Level level) {
            super(entType, level);
        }

        /**
         * Arrows fired by a shooter get 3 added to the m_36789_ value through m_36781_; the
         * position constructor below does not.
         */
        public AmethystArrow(Level worldIn, LivingEntity shooter) {
            super(ARROW_ENTITY.get(), shooter, worldIn);
            m_36781_(m_36789_() + 3);
        }

        public AmethystArrow(Level worldIn, double x, double y, double z) {
            super(ARROW_ENTITY.get(), x, y, z, worldIn);
        }

        /**
         * Only tipped and plain amethyst arrow stacks change state; any other stack leaves the
         * arrow as it is. For a tipped stack each effect is added as a new copy to the existing
         * set rather than replacing it.
         */
        public void setEffectsFromItem(ItemStack stack) {
            if (stack.m_150930_(TIPPED_ARROW.get())) {
                this.potion = PotionUtils.m_43579_(stack);
                Collection<MobEffectInstance> collection = PotionUtils.m_43571_(stack);
                if (!collection.isEmpty()) {
                    for (MobEffectInstance mobeffectinstance : collection) {
                        this.effects.add(new MobEffectInstance(mobeffectinstance));
                    }
                }
                // With no custom color the color is derived from potion and effects; otherwise it
                // is pinned and fixedColor is set so it gets saved.
                int color = getCustomColor(stack);
                if (color == NO_EFFECT_COLOR) {
                    this.updateColor();
                } else {
                    this.setFixedColor(color);
                }
            } else if (stack.m_150930_(ARROW.get())) {
                // A plain stack resets potion, effects and synced color directly.
                this.potion = Potions.f_43598_;
                this.effects.clear();
                this.f_19804_.m_135381_(ID_EFFECT_COLOR, NO_EFFECT_COLOR);
            }

        }

        /**
         * Returns the CustomPotionColor int from the stack's tag, or NO_EFFECT_COLOR when the
         * stack has no tag or the key check fails.
         */
        public static int getCustomColor(ItemStack itemStackIn) {
            CompoundTag compoundnbt = itemStackIn.m_41783_();
            return compoundnbt != null && compoundnbt.m_128425_("CustomPotionColor", 99) ? compoundnbt.m_128451_("CustomPotionColor") : NO_EFFECT_COLOR;
        }

        /**
         * Clears fixedColor. The default potion with no effects gives NO_EFFECT_COLOR; anything
         * else gives the color PotionUtils combines from both.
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
         * Recomputes the synced color on every call without touching fixedColor, so m_7378_
         * follows its effect loop with setFixedColor or updateColor to settle the final value.
         */
        public void addEffect(MobEffectInstance effect) {
            this.effects.add(effect);
            this.m_20088_().m_135381_(ID_EFFECT_COLOR, PotionUtils.m_43564_(PotionUtils.m_43561_(this.potion, this.effects)));
        }

        @Override
        protected void m_8097_() {
            super.m_8097_();
            // The synced slot is defined here with the no-color default, and it must exist before
            // any set call on it.
            this.f_19804_.m_135372_(ID_EFFECT_COLOR, NO_EFFECT_COLOR);
        }

        @Override
        public void m_8119_() {
            super.m_8119_();
            // On the client, where f_46443_ is true, this only emits particles: one on every fifth
            // value of f_36704_ while f_36703_ holds, and two per tick otherwise.
            if (this.f_19853_.f_46443_) {
                if (this.f_36703_) {
                    if (this.f_36704_ % 5 == 0) {
                        this.makeParticle(1);
                    }
                } else {
                    this.makeParticle(2);
                }
            } else if (this.f_36703_ && this.f_36704_ != 0 && !this.effects.isEmpty() && this.f_36704_ >= EXPOSED_POTION_DECAY_TIME) {
                // Reached only on the server when f_36703_ holds, f_36704_ is nonzero and at least
                // 600, and effects is non-empty, so a potion with no extra effects never triggers
                // it. Clients get event 0 before the color is reset, so their puff uses the old
                // color.
                this.f_19853_.m_7605_(this, EVENT_POTION_PUFF);
                this.potion = Potions.f_43598_;
                this.effects.clear();
                this.f_19804_.m_135381_(ID_EFFECT_COLOR, NO_EFFECT_COLOR);
            }

        }

        /**
         * Splits the synced color into 0 to 1 channels: 0x3F76E4 gives red 63/255 ≈ 0.25, green
         * 118/255 ≈ 0.46 and blue 228/255 ≈ 0.89. Nothing is drawn for NO_EFFECT_COLOR or a
         * non-positive amount.
         */
        private void makeParticle(int particleAmount) {
            int color = this.getColor();
            if (color != NO_EFFECT_COLOR && particleAmount > 0) {
                double red = (color >> 16 & 255) / 255.0D;
                double green = (color >> 8 & 255) / 255.0D;
                double blue = (color >> 0 & 255) / 255.0D;

                for (int j = 0; j < particleAmount; ++j) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123811_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), red, green, blue);
                }

            }
        }

        public int getColor() {
            // Reads the synced value, so client and server see the same color.
            return this.f_19804_.m_135370_(ID_EFFECT_COLOR);
        }

        /**
         * Pins the color; fixedColor makes m_7380_ save it under "Color" and m_7941_ copy it into
         * CustomPotionColor.
         */
        private void setFixedColor(int color) {
            this.fixedColor = true;
            this.f_19804_.m_135381_(ID_EFFECT_COLOR, color);
        }

        @Override
        public void m_7380_(CompoundTag compound) {
            super.m_7380_(compound);
            if (this.potion != Potions.f_43598_) {
                compound.m_128359_("Potion", Registry.f_122828_.m_7981_(this.potion).toString());
            }

            if (this.fixedColor) {
                compound.m_128405_("Color", this.getColor());
            }

            if (!this.effects.isEmpty()) {
                ListTag listnbt = new ListTag();

                for (MobEffectInstance effectinstance : this.effects) {
                    listnbt.add(effectinstance.m_19555_(new CompoundTag()));
                }

                compound.m_128365_("CustomPotionEffects", listnbt);
            }

        }

        @Override
        public void m_7378_(CompoundTag compound) {
            super.m_7378_(compound);
            if (compound.m_128425_("Potion", 8)) {
                this.potion = PotionUtils.m_43577_(compound);
            }

            for (MobEffectInstance mobeffectinstance : PotionUtils.m_43573_(compound)) {
                this.addEffect(mobeffectinstance);
            }

            if (compound.m_128425_("Color", 99)) {
                this.setFixedColor(compound.m_128451_("Color"));
            } else {
                this.updateColor();
            }

        }

        @Override
        protected void m_7761_(LivingEntity living) {
            super.m_7761_(living);
            Entity entity = this.m_150173_();

            for (MobEffectInstance mobeffectinstance : potion.m_43488_()) {
                living.m_147207_(new MobEffectInstance(mobeffectinstance.m_19544_(), Math.max(mobeffectinstance.m_19557_() / 8, 1), mobeffectinstance.m_19564_(), mobeffectinstance.m_19571_(), mobeffectinstance.m_19572_()), entity);
            }

            if (!this.effects.isEmpty()) {
                for (MobEffectInstance effectinstance : this.effects) {
                    living.m_147207_(effectinstance, entity);
                }
            }

        }

        /**
         * The returned stack reflects current state: a plain arrow when nothing is carried,
         * otherwise one tipped arrow with the potion, the effects and, if pinned, the color.
         */
        protected ItemStack m_7941_() {
            if (this.effects.isEmpty() && this.potion == Potions.f_43598_) {
                return new ItemStack(ARROW.get());
            } else {
                ItemStack itemstack = new ItemStack(TIPPED_ARROW.get());
                PotionUtils.m_43549_(itemstack, this.potion);
                PotionUtils.m_43552_(itemstack, this.effects);
                if (this.fixedColor) {
                    itemstack.m_41784_().m_128405_("CustomPotionColor", this.getColor());
                }

                return itemstack;
            }
        }

        @Override
        public void m_7822_(byte id) {
            if (id == EVENT_POTION_PUFF) {
                int color = this.getColor();
                if (color != NO_EFFECT_COLOR) {
                    double red = (color >> 16 & 255) / 255.0D;
                    double green = (color >> 8 & 255) / 255.0D;
                    double blue = (color >> 0 & 255) / 255.0D;

                    for (int j = 0; j < 20; ++j) {
                        this.f_19853_.m_7106_(ParticleTypes.f_123811_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), red, green, blue);
                    }
                }
            } else {
                super.m_7822_(id);
            }

        }
    }

    /**
     * Spectral arrow whose hit applies MobEffects.f_19619_ for duration ticks at amplifier 0;
     * duration starts at 300 and round-trips through "Duration".
     */
    public static class AmethystSpectralArrow extends AbstractArrow {
        private int duration = 300;

        public AmethystSpectralArrow(EntityType<? extends AmethystSpectralArrow> entityType, Level level) {
            super(entityType, level);
        }

        public AmethystSpectralArrow(Level worldIn, LivingEntity shooter) {
            super(SPECTRAL_ARROW_ENTITY.get(), shooter, worldIn);
            // Same +3 as AmethystArrow for arrows fired by a shooter.
            m_36781_(m_36789_() + 3);
        }

        public AmethystSpectralArrow(Level worldIn, double x, double y, double z) {
            super(SPECTRAL_ARROW_ENTITY.get(), x, y, z, worldIn);
        }

        @Override
        public void m_8119_() {
            super.m_8119_();
            // Client-only particle each tick while f_36703_ is false, with zero motion.
            if (this.f_19853_.f_46443_ && !this.f_36703_) {
                this.f_19853_.m_7106_(ParticleTypes.f_123751_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
        }

        protected ItemStack m_7941_() {
            // Always returns a single spectral arrow, since this entity carries no variable item
            // state.
            return new ItemStack(SPECTRAL_ARROW.get());
        }

        @Override
        protected void m_7761_(LivingEntity living) {
            super.m_7761_(living);
            MobEffectInstance effect = new MobEffectInstance(MobEffects.f_19619_, this.duration, 0);
            living.m_147207_(effect, this.m_150173_());
        }

        @Override
        public void m_7378_(CompoundTag compound) {
            super.m_7378_(compound);
            // Keeps the current value, 300 for a fresh arrow, when the key is absent.
            if (compound.m_128441_("Duration")) {
                this.duration = compound.m_128451_("Duration");
            }

        }

        @Override
        public void m_7380_(CompoundTag compound) {
            super.m_7380_(compound);
            compound.m_128405_("Duration", this.duration);
        }
    }

    /**
     * The texture is the same for every entity, with no per-potion variant.
     */
    public static class AmethystArrowRenderer extends ArrowRenderer<AmethystToolsMod.AmethystArrow> {

        public AmethystArrowRenderer(EntityRendererProvider.Context renderManagerIn) {
            super(renderManagerIn);
        }

        @SuppressWarnings("deprecation")
        @Override
        public ResourceLocation m_5478_(AmethystToolsMod.AmethystArrow entity) {
            return new ResourceLocation(MODID, "textures/models/amethyst_arrow.png");
        }
    }

    public static class AmethystSpectralArrowRenderer extends ArrowRenderer<AmethystToolsMod.AmethystSpectralArrow> {

        public AmethystSpectralArrowRenderer(EntityRendererProvider.Context renderManagerIn) {
            super(renderManagerIn);
        }

        @SuppressWarnings("deprecation")
        @Override
        public ResourceLocation m_5478_(AmethystToolsMod.AmethystSpectralArrow entity) {
            return new ResourceLocation(MODID, "textures/models/amethyst_spectral_arrow.png");
        }
    }

    /**
     * Needs an exactly 3 by 3 grid with every slot filled: Items.f_42739_ in the center and
     * amethyst arrows around it. It yields eight tipped arrows with the center's potion and
     * effects, and m_5818_ and m_5874_ forward to matches and assemble.
     */
    public class TippedAmethystArrowRecipe extends CustomRecipe {
        public TippedAmethystArrowRecipe(ResourceLocation id) {
            super(id);
        }

        public boolean matches(CraftingContainer container, Level level) {
            if (container.m_39347_() != 3 || container.m_39346_() != 3) {
                return false;
            } else {
                for (int i = 0; i < container.m_39347_(); ++i) {
                    for (int j = 0; j < container.m_39346_(); ++j) {
                        // Slots are row-major, column i plus row j times width, so the center
                        // (1,1) of a 3-wide grid is slot 4. Any empty slot fails the match.
                        ItemStack itemstack = container.m_8020_(i + j * container.m_39347_());
                        if (itemstack.m_41619_()) {
                            return false;
                        }

                        if (i == 1 && j == 1) {
                            if (!itemstack.m_150930_(Items.f_42739_)) {
                                return false;
                            }
                        } else if (!itemstack.m_150930_(ARROW.get())) {
                            return false;
                        }
                    }
                }

                return true;
            }
        }

        public ItemStack assemble(CraftingContainer container) {
            // For width 3, slot 1 + width is the center slot 4; if it is not Items.f_42739_, the
            // empty stack ItemStack.f_41583_ is returned.
            ItemStack itemstack = container.m_8020_(1 + container.m_39347_());
            if (!itemstack.m_150930_(Items.f_42739_)) {
                return ItemStack.f_41583_;
            } else {
                // Eight arrows per craft, one per surrounding arrow slot; potion and custom
                // effects are read from the center stack.
                ItemStack result = new ItemStack(TIPPED_ARROW.get(), 8);
                PotionUtils.m_43549_(result, PotionUtils.m_43579_(itemstack));
                PotionUtils.m_43552_(result, PotionUtils.m_43571_(itemstack));
                return result;
            }
        }

        @Override
        public boolean m_8004_(int width, int height) {
            // Accepts any grid at least 2 by 2; the exact 3 by 3 check is left to matches.
            return width >= 2 && height >= 2;
        }

        @Override
        public RecipeSerializer<?> m_7707_() {
            // Points the recipe back to the serializer registered in the constructor.
            return TIPPED_ARROW_RECIPE.get();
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
