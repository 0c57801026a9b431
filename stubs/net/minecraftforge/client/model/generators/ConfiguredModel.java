// Stand-in for Forge's ConfiguredModel: a model as a blockstate variant uses it.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

/**
 * Keeps only the model location, unlike Forge's ConfiguredModel, which also holds rotations,
 * uvlock and weight.
 */
public final class ConfiguredModel {
    private final ModelFile model;

    private ConfiguredModel(ModelFile model) { this.model = model; }

    public static Builder builder() { return new Builder(); }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        return json;
    }

    public static final class Builder {
        private ModelFile model;

        public Builder modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public ConfiguredModel[] build() { return new ConfiguredModel[] {new ConfiguredModel(model)}; }
    }
}
