// Stand-in for Forge's ModelProvider: builds a mod's models in one folder and writes them under assets/<modid>/models/.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final PackOutput output;
    protected final String modid;
    private final String folder;
    private final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder,
                            BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        // A colon in the path is not read as a namespace, as Forge does, and the model is not
        // recorded as generated, so getExistingFile finds it later only if it is on the class
        // path.
        ResourceLocation location = new ResourceLocation(modid, path.contains("/") ? path : folder + "/" + path);
        return generatedModels.computeIfAbsent(location, l -> factory.apply(l, existingFileHelper));
    }

    public T withExistingParent(String name, String parent) {
        return getBuilder(name).parent(getExistingFile(new ResourceLocation(parent)));
    }

    public ModelFile getExistingFile(ResourceLocation location) {
        // Uses the location as given, where Forge first puts the folder in front of a path without
        // a slash.
        if (!existingFileHelper.exists(location, "models", ".json")) {
            throw new IllegalStateException("Model at " + location + " does not exist");
        }
        return new ModelFile(location);
    }

    @Override
    public void run() throws IOException {
        registerModels();
        for (T model : generatedModels.values()) {
            ResourceLocation l = model.getLocation();
            write(output.getOutputFolder().resolve("assets/" + l.getNamespace() + "/models/" + l.m_135815_() + ".json"), model.toJson());
        }
    }

    /**
     * Writes straight to disk, where Forge saves through the run's cached output and skips
     * unchanged files.
     */
    static void write(Path file, JsonElement json) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(json));
    }
}
