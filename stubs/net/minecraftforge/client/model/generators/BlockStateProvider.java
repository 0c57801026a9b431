// Stand-in for Forge's BlockStateProvider: a mod's blockstates with their block and item models, written under assets/<modid>/.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, VariantBlockStateBuilder> states = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.blockModels = new BlockModelProvider(output, modid, existingFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, existingFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() { return blockModels; }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return states.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels.getBuilder(ForgeRegistries.BLOCKS.getKey(block).m_135815_()).parent(model);
    }

    @Override
    public void run() throws IOException {
        // Builders and models from an earlier run are kept, where Forge clears them first, so
        // running again here reuses the same builders instead of starting anew.
        registerStatesAndModels();
        blockModels.run();
        itemModels.run();
        for (var entry : states.entrySet()) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(entry.getKey());
            ModelProvider.write(output.getOutputFolder().resolve("assets/" + id.getNamespace() + "/blockstates/" + id.m_135815_() + ".json"),
                    entry.getValue().toJson());
        }
    }
}
