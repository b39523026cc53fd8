// Stand-in for Forge's mod loader (not Forge itself): the context of the mod being loaded.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext active;
    private final String modId;
    private final IEventBus modEventBus = new EventBus();

    private FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
    }

    /** The loader makes the mod's context the active one before it constructs the mod. */
    public static FMLJavaModLoadingContext begin(String modId) {
        return active = new FMLJavaModLoadingContext(modId);
    }

    public static FMLJavaModLoadingContext get() {
        return active;
    }

    /** The namespace of the mod whose code is running; the game's own before any mod. */
    public static String activeNamespace() {
        return active == null ? "minecraft" : active.modId;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
