// Stand-in for Forge's mod loader (not Forge itself): the mods that are loaded, with their versions.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModFileInfo> mods = new HashMap<>();

    public record ModFileInfo(String versionString) {
    }

    public static ModList get() {
        return INSTANCE;
    }

    public void add(String modId, String version) {
        mods.put(modId, new ModFileInfo(version));
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public ModFileInfo getModFileById(String modId) {
        return mods.get(modId);
    }
}
