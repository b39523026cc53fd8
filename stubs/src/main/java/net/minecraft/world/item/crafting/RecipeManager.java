// Stand-in for Minecraft (not the game): reads a namespace's recipe files and makes each recipe through the serializer its type names.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** Loads data/namespace/recipes/*.json from each classpath root that has them. */
    public void load(String namespace) throws IOException, URISyntaxException {
        for (URL url : Collections.list(getClass().getClassLoader().getResources("data/" + namespace + "/recipes"))) {
            URI uri = url.toURI();
            Path folder = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("data", namespace, "recipes") : Path.of(uri);
            try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "*.json")) {
                for (Path file : files) {
                    String name = file.getFileName().toString();
                    ResourceLocation id = new ResourceLocation(namespace, name.substring(0, name.length() - ".json".length()));
                    try (Reader reader = Files.newBufferedReader(file)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                        // An unknown type aborts the whole load here, unlike the game, which logs
                        // the bad recipe and skips it.
                        if (serializer == null) throw new IOException("Unknown recipe type in " + id + ": " + json.get("type"));
                        recipes.put(id, serializer.fromJson(id, json));
                    }
                }
            }
        }
    }

    /**
     * A missing id gives null here, whereas the game's byKey returns an Optional.
     */
    public Recipe<?> byKey(ResourceLocation id) {
        return recipes.get(id);
    }

    public Map<ResourceLocation, Recipe<?>> getRecipes() {
        return recipes;
    }
}
