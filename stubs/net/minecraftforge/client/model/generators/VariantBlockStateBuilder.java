// Stand-in for Forge's VariantBlockStateBuilder: the models for each state of a block; the stand-in's blocks have one state, the "" variant.
package net.minecraftforge.client.model.generators;

import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Calls the mapper only for the default state, unlike Forge's forAllStates, which calls it once
 * per block state.
 */
public class VariantBlockStateBuilder {
    private final Block block;
    private ConfiguredModel[] models = new ConfiguredModel[0];

    public VariantBlockStateBuilder(Block block) { this.block = block; }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        models = mapper.apply(block.defaultBlockState());
        return this;
    }

    JsonObject toJson() {
        JsonArray array = new JsonArray();
        for (ConfiguredModel model : models) array.add(model.toJson());
        JsonObject variants = new JsonObject();
        variants.add("", array.size() == 1 ? array.get(0) : array);
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}
