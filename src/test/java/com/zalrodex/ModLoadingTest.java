/*
 * Checks what the mod put into the registries, the log, the creative tab, the colour handlers and
 * the data output, after one shared ZalrodexStart.load. Lookups go through item, which resolves a
 * path in the mod's namespace, and tooltip, which gathers an item's tooltip lines as strings with
 * their § codes kept. Two tests read the log file named by the org.slf4j.simpleLogger.logFile
 * system property, so they depend on the logger writing there. The data test writes into a fresh
 * temporary folder and parses the JSON it finds.
 */
package com.zalrodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrodex.blocks.MaterialBlock;
import com.zalrodex.energy.block.TestMachineBlocks;
import com.zalrodex.energy.blockentity.TestMachineBlockEntity;
import com.zalrodex.energy.menu.TestMachineMenu;
import com.zalrodex.energy.menu.TestMachineScreen;
import com.zalrodex.example.ZalrodexStart;
import com.zalrodex.items.MaterialItem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod loaded through the example's start, as a client start of Forge would load it. */
class ModLoadingTest {

    /**
     * load returns at once if another test class has already loaded the mod in this JVM.
     */
    @BeforeAll
    static void load() {
        ZalrodexStart.load();
    }

    private static Item item(String path) {
        // A path with no registered item comes back as Items.f_41852_, which the shape-rule test
        // relies on.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(Zalrodex.MODID, path));
    }

    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        // The tooltip method is called with a new stack and null for two of its arguments, and it
        // appends its lines to the list in order.
        item.m_7373_(new ItemStack(item), null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void setupLinesAreLoggedAndTheScreenIsRegistered() throws IOException {
        String log = Files.readString(Path.of(System.getProperty("org.slf4j.simpleLogger.logFile")));
        // 45 is the materials count that the common setup writes to the log.
        assertTrue(log.contains("Zalrodex common setup complete. Materials registered: 45"));
        assertTrue(log.contains("Zalrodex client setup complete. User: Dev"));
        assertTrue(log.contains("Zalrodex server starting."));

        Level level = new Level(false);
        // Setting the block makes the level hold a TestMachineBlockEntity at the origin, which the
        // cast below needs.
        level.setBlock(BlockPos.ZERO, TestMachineBlocks.TEST_MACHINE.get().defaultBlockState());
        TestMachineBlockEntity be = (TestMachineBlockEntity) level.m_7702_(BlockPos.ZERO);
        ServerPlayer player = new ServerPlayer(level);
        TestMachineMenu menu = new TestMachineMenu(1, player.getInventory(), be);
        // The screen built for this menu must be a TestMachineScreen, which shows the menu type is
        // tied to that screen.
        assertInstanceOf(TestMachineScreen.class, MenuScreens.create(menu, player.getInventory(), be.m_5446_()));
    }

    @Test
    void materialItemsFollowTheShapeRulesWithNamesAndTooltips() {
        MaterialItem plate = assertInstanceOf(MaterialItem.class, item("iron_plate"));
        // The displayed name joins material and form, so iron_plate reads "Iron Plate".
        assertEquals("Iron Plate", plate.m_7626_(new ItemStack(plate)).getString());
        assertEquals(List.of("§7Material: §fIron", "§7Form: §fPlate"), tooltip(plate));
        // The line at index 2 is a third tooltip line, the formula, which bronze has and
        // iron_plate lacks.
        assertEquals("§7Formula: §fcopper3tin", tooltip(item("bronze_ingot")).get(2));
        // The id's word order is not kept in the name: aluminium_wire_fine reads "Aluminium Fine
        // Wire".
        assertEquals("Aluminium Fine Wire", item("aluminium_wire_fine").m_7626_(ItemStack.f_41583_).getString());
        // Hot ingots, foils and gems exist for some materials, while the three ids below resolve
        // to Items.f_41852_, so not every shape is made for every material.
        assertInstanceOf(MaterialItem.class, item("iron_ingot_hot"));
        assertInstanceOf(MaterialItem.class, item("lithium_foil"));
        assertInstanceOf(MaterialItem.class, item("diamond_gem"));
        assertSame(Items.f_41852_, item("hydrogen_dust"));
        assertSame(Items.f_41852_, item("carbon_nugget"));
        assertSame(Items.f_41852_, item("diamond_foil"));
    }

    @Test
    void materialBlocksAndCasingsWithTheirItems() {
        // Block lookups go to ForgeRegistries.BLOCKS directly, and there an unknown id gives null,
        // unlike the item helper above.
        assertEquals(MaterialBlock.BlockType.METAL, ((MaterialBlock) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("zalrodex", "iron_block"))).getBlockType());
        assertEquals("Diamond Block", item("diamond_block").m_7626_(ItemStack.f_41583_).getString());
        assertEquals("Steel Casing", item("steel_casing").m_7626_(ItemStack.f_41583_).getString());
        // A casing's tooltip has only the material line and no form line.
        assertEquals(List.of("§7Material: §fSteel"), tooltip(item("steel_casing")));
        // Iron gets a block but no casing, and carbon gets neither, so blocks and casings are
        // chosen per material.
        assertNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("zalrodex", "iron_casing")));
        assertNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("zalrodex", "carbon_block")));
        MaterialBlock casing = (MaterialBlock) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("zalrodex", "steel_casing"));
        // The casing block and its item are linked: the block's m_5456_ is the registered
        // steel_casing item.
        assertSame(item("steel_casing"), casing.m_5456_());
    }

    @Test
    void theCreativeTabListsEachMaterialsItemsThenBlockThenCasing() {
        CreativeModeTab tab = Zalrodex.MATERIALS_TAB.get();
        assertEquals("Zalrodex: Material Items", tab.getDisplayName().getString());
        assertSame(item("iron_plate"), tab.getIconItem().m_41720_());
        // Each display stack is turned back into its registry path so its order can be checked.
        List<String> ids = tab.getDisplayItems().stream().map(i -> ForgeRegistries.ITEMS.getKey(i).m_135815_()).toList();
        // Lithium's forms come first, then its block, and the next material starts with
        // carbon_dust. Carbon shows no block here because carbon_block is not registered.
        assertEquals(List.of("lithium_dust", "lithium_small_dust", "lithium_tiny_dust", "lithium_ingot",
                "lithium_ingot_hot", "lithium_nugget", "lithium_plate", "lithium_foil", "lithium_block", "carbon_dust"),
                ids.subList(0, 10));
        // Around steel_block the order is rotor, block, casing, so a casing directly follows its
        // block.
        int steelBlock = ids.indexOf("steel_block");
        assertEquals("steel_casing", ids.get(steelBlock + 1));
        assertEquals("steel_rotor", ids.get(steelBlock - 1));
        // This counts every mod item whose path does not start with test_ and expects the tab to
        // hold the same number of entries.
        long materialEntries = ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getEntries().keySet().stream()
                .filter(id -> id.getNamespace().equals("zalrodex") && !id.m_135815_().startsWith("test_")).count();
        assertEquals(materialEntries, ids.size());
    }

    @Test
    void materialsAreTintedWithTheirColourAtTintZero() {
        // Tint index 0 gives iron's colour for both the item and the placed block, and indices 1
        // and 2 give 0xFFFFFFFF.
        int iron = 0xFFC8C8C8;
        assertEquals(iron, ZalrodexStart.ITEM_COLORS.getColor(new ItemStack(item("iron_plate")), 0));
        assertEquals(0xFFFFFFFF, ZalrodexStart.ITEM_COLORS.getColor(new ItemStack(item("iron_plate")), 1));
        assertEquals(0xFFFFFFFF, ZalrodexStart.ITEM_COLORS.getColor(new ItemStack(item("iron_plate")), 2));
        MaterialBlock block = (MaterialBlock) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("zalrodex", "iron_block"));
        assertEquals(iron, ZalrodexStart.BLOCK_COLORS.getColor(block.defaultBlockState(), 0));
        assertEquals(0xFFFFFFFF, ZalrodexStart.BLOCK_COLORS.getColor(block.defaultBlockState(), 1));
        // The block's item is tinted with the same colour as the placed block.
        assertEquals(iron, ZalrodexStart.ITEM_COLORS.getColor(new ItemStack(item("iron_block")), 0));
        assertEquals(0xFFFFFFFF, ZalrodexStart.ITEM_COLORS.getColor(new ItemStack(item("iron_block")), 1));
        // The steel_casing item gets a value different from iron's at index 0.
        assertEquals(0xFF808080, ZalrodexStart.ITEM_COLORS.getColor(new ItemStack(item("steel_casing")), 0));
    }

    @Test
    void oneFluidTypePerFluidMaterial() throws IOException {
        // Fluid types are read through ForgeRegistry.of with the FLUID_TYPES key.
        ForgeRegistry<FluidType> fluidTypes = ForgeRegistry.of(ForgeRegistries.Keys.FLUID_TYPES);
        // Iron's type is named molten_iron, while water and hydrogen keep their plain paths. Iron
        // gets no plain-named type, and carbon gets no type at all.
        assertNotNull(fluidTypes.getValue(new ResourceLocation("zalrodex", "molten_iron")));
        assertNotNull(fluidTypes.getValue(new ResourceLocation("zalrodex", "water")));
        assertNotNull(fluidTypes.getValue(new ResourceLocation("zalrodex", "hydrogen")));
        assertNull(fluidTypes.getValue(new ResourceLocation("zalrodex", "iron")));
        assertNull(fluidTypes.getValue(new ResourceLocation("zalrodex", "carbon")));
        assertNull(fluidTypes.getValue(new ResourceLocation("zalrodex", "molten_carbon")));
        // The 38 registered types match the "Queued 38 fluid registrations." line in the log.
        assertEquals(38, fluidTypes.getEntries().size());
        String log = Files.readString(Path.of(System.getProperty("org.slf4j.simpleLogger.logFile")));
        assertTrue(log.contains("Queued 38 fluid registrations."));
    }

    @Test
    void dataGenerationWritesItemAndBlockModels(@TempDir Path out) throws IOException {
        // runData calls load again, which returns at once, and then writes into the temporary
        // folder.
        ZalrodexStart.runData(out);
        Path assets = out.resolve("assets/zalrodex");
        // The item model points layer0 at a texture path that names only the shape (plate), not
        // the material.
        JsonObject plate = JsonParser.parseString(Files.readString(assets.resolve("models/item/iron_plate.json"))).getAsJsonObject();
        assertEquals("minecraft:item/generated", plate.get("parent").getAsString());
        assertEquals("zalrodex:item/material_shapes/plate", plate.getAsJsonObject("textures").get("layer0").getAsString());
        assertEquals("minecraft:cutout", plate.get("render_type").getAsString());

        JsonObject block = JsonParser.parseString(Files.readString(assets.resolve("models/block/iron_block.json"))).getAsJsonObject();
        assertEquals("minecraft:block/block", block.get("parent").getAsString());
        assertEquals("zalrodex:block/block_metal", block.getAsJsonObject("textures").get("all").getAsString());
        // The block model has a single element, and only its north face is checked in detail. Its
        // tintindex 0 is the index at which the colour handler returns iron's colour.
        JsonObject element = block.getAsJsonArray("elements").get(0).getAsJsonObject();
        assertEquals("[16,16,16]", element.get("to").toString());
        JsonObject north = element.getAsJsonObject("faces").getAsJsonObject("north");
        assertEquals("#all", north.get("texture").getAsString());
        assertEquals("north", north.get("cullface").getAsString());
        assertEquals(0, north.get("tintindex").getAsInt());
        // All six faces are present on the element.
        assertEquals(6, element.getAsJsonObject("faces").size());

        // The blockstate file refers to the block model by its zalrodex:block path.
        assertTrue(Files.readString(assets.resolve("blockstates/iron_block.json")).contains("zalrodex:block/iron_block"));
        assertTrue(Files.exists(assets.resolve("models/item/steel_casing.json")));
        // As in the registry, iron has no casing model, while steel's casing item does.
        assertTrue(Files.notExists(assets.resolve("models/block/iron_casing.json")));
    }
}
