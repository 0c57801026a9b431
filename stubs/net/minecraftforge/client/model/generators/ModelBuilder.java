// Stand-in for Forge's ModelBuilder: a model being generated (parent, textures, render type, cube elements), written as the game's model JSON.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

@SuppressWarnings("unchecked")
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private final ExistingFileHelper existingFileHelper;
    private ModelFile parent;
    private final Map<String, String> textures = new LinkedHashMap<>();
    private String renderType;
    private final List<ElementBuilder> elements = new ArrayList<>();

    protected ModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        super(location);
        this.existingFileHelper = existingFileHelper;
    }

    /**
     * Takes any parent, null included, where Forge rejects null and a model that does not exist.
     */
    public T parent(ModelFile parent) {
        this.parent = parent;
        return (T) this;
    }

    /** Refuses a texture that no resource pack holds, as Forge does. */
    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, "textures", ".png")) {
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        }
        textures.put(key, texture.toString());
        return (T) this;
    }

    public T renderType(String renderType) {
        this.renderType = new ResourceLocation(renderType).toString();
        return (T) this;
    }

    public ElementBuilder element() {
        ElementBuilder element = new ElementBuilder();
        elements.add(element);
        return element;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.getLocation().toString());
        if (renderType != null) json.addProperty("render_type", renderType);
        if (!textures.isEmpty()) {
            JsonObject tex = new JsonObject();
            textures.forEach(tex::addProperty);
            json.add("textures", tex);
        }
        if (!elements.isEmpty()) {
            JsonArray array = new JsonArray();
            elements.forEach(e -> array.add(e.toJson()));
            json.add("elements", array);
        }
        return json;
    }

    private static JsonArray vector(float[] v) {
        JsonArray array = new JsonArray();
        for (float f : v) array.add(f == (int) f ? (Number) (int) f : f);
        return array;
    }

    public class ElementBuilder {
        private float[] from = {0, 0, 0};
        private float[] to = {16, 16, 16};
        private final Map<Direction, FaceBuilder> faces = new EnumMap<>(Direction.class);

        /**
         * Takes any coordinate, where Forge refuses one outside -16 to 32; the same holds for to.
         */
        public ElementBuilder from(float x, float y, float z) {
            from = new float[] {x, y, z};
            return this;
        }

        public ElementBuilder to(float x, float y, float z) {
            to = new float[] {x, y, z};
            return this;
        }

        public ElementBuilder allFaces(BiConsumer<Direction, FaceBuilder> action) {
            for (Direction dir : Direction.values()) {
                action.accept(dir, faces.computeIfAbsent(dir, d -> new FaceBuilder()));
            }
            return this;
        }

        public T end() { return (T) ModelBuilder.this; }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("from", vector(from));
            json.add("to", vector(to));
            JsonObject faceJson = new JsonObject();
            faces.forEach((dir, face) -> faceJson.add(dir.getName(), face.toJson()));
            json.add("faces", faceJson);
            return json;
        }

        public class FaceBuilder {
            private String texture;
            private Direction cullface;
            private int tintindex = -1;

            public FaceBuilder texture(String texture) {
                this.texture = texture;
                return this;
            }

            public FaceBuilder cullface(Direction cullface) {
                this.cullface = cullface;
                return this;
            }

            public FaceBuilder tintindex(int tintindex) {
                this.tintindex = tintindex;
                return this;
            }

            JsonObject toJson() {
                JsonObject json = new JsonObject();
                json.addProperty("texture", texture);
                if (cullface != null) json.addProperty("cullface", cullface.getName());
                if (tintindex != -1) json.addProperty("tintindex", tintindex);
                return json;
            }
        }
    }
}
