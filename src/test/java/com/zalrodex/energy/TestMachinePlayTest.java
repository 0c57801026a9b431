/*
 * Drives the test generator and machine the way a player or a hopper would, checking the block
 * entities' state after level ticks and right-clicks. placeMachine and placeGenerator return the
 * block entity the level created on setBlock. rightClick calls the block's use method directly
 * with the main hand. The generator stands east of the machine and feeds it as the level ticks, so
 * tests that place both see a powered machine. Other tests cover the menu and its screen, the
 * item-handler capability, and saving and loading through tags.
 */
package com.zalrodex.energy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrodex.energy.api.MatchResult;
import com.zalrodex.energy.block.TestMachineBlocks;
import com.zalrodex.energy.blockentity.TestGeneratorBlockEntity;
import com.zalrodex.energy.blockentity.TestMachineBlockEntity;
import com.zalrodex.energy.menu.TestMachineMenu;
import com.zalrodex.energy.menu.TestMachineScreen;
import com.zalrodex.example.ZalrodexStart;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The test generator and machine placed in a level and used as a player or a hopper would. */
class TestMachinePlayTest {
    private static final BlockPos MACHINE = new BlockPos(0, 64, 0);
    /**
     * The generator's position is the machine's east neighbour.
     */
    private static final BlockPos GENERATOR = MACHINE.m_121945_(Direction.EAST);

    /**
     * These are instance fields, so under JUnit's default per-method lifecycle each test gets a
     * fresh level and player.
     */
    private final Level level = new Level(false);
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void load() {
        ZalrodexStart.load();
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    private TestMachineBlockEntity placeMachine() {
        level.setBlock(MACHINE, TestMachineBlocks.TEST_MACHINE.get().defaultBlockState());
        return (TestMachineBlockEntity) level.m_7702_(MACHINE);
    }

    private TestGeneratorBlockEntity placeGenerator() {
        level.setBlock(GENERATOR, TestMachineBlocks.TEST_GENERATOR.get().defaultBlockState());
        return (TestGeneratorBlockEntity) level.m_7702_(GENERATOR);
    }

    private InteractionResult rightClick(Level in, BlockPos pos) {
        Block block = in.getBlockState(pos).m_60734_();
        // The block's default state is passed rather than the state stored in the level, and the
        // last argument is null.
        return block.m_6227_(block.defaultBlockState(), in, pos, player, InteractionHand.MAIN_HAND, null);
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    @Test
    void rightClickingTheGeneratorCyclesItsPreset() {
        TestGeneratorBlockEntity gen = placeGenerator();
        assertEquals("Basic LV Sine AC", gen.getPresetName());
        // On this level a click returns CONSUME, moves to the next preset, and names it in the
        // player's action bar.
        assertEquals(InteractionResult.CONSUME, rightClick(level, GENERATOR));
        assertEquals("Industrial MV AC", gen.getPresetName());
        assertEquals("§aOutput: §fIndustrial MV AC", player.actionBarMessage.getString());
        // Starting from Basic LV Sine AC (0) and Industrial MV AC (1), three more clicks reach
        // Omega Coherent OV (4) and one more reaches Steam DC (ULV) (5). The overheating test
        // shows that two clicks from 5 land on 1, so six presets wrap round.
        for (int i = 0; i < 3; i++) rightClick(level, GENERATOR);
        assertEquals("Omega Coherent OV", gen.getPresetName());
        rightClick(level, GENERATOR);
        assertEquals("Steam DC (ULV)", gen.getPresetName());

        // On a Level built with true, the click returns SUCCESS and the preset stays at Basic LV
        // Sine AC.
        Level client = new Level(true);
        client.setBlock(GENERATOR, TestMachineBlocks.TEST_GENERATOR.get().defaultBlockState());
        assertEquals(InteractionResult.SUCCESS, rightClick(client, GENERATOR));
        assertEquals("Basic LV Sine AC", ((TestGeneratorBlockEntity) client.m_7702_(GENERATOR)).getPresetName());
    }

    @Test
    void aPoweredMachineWorksHeatsOverheatsAndExplodesOnOvervoltage() {
        TestMachineBlockEntity machine = placeMachine();
        TestGeneratorBlockEntity gen = placeGenerator();
        boolean overheated = false;
        long previous = 0;
        // Ticks up to 200 times until an overheat cut-out is seen. That is a tick where heat,
        // having been above 150, falls to at most half plus 3 while the machine stops; from 200,
        // for example, it must fall to 103 or less.
        for (int i = 0; i < 200 && !overheated; i++) {
            tick(1);
            overheated = previous > 150 && machine.getHeat() <= previous / 2 + 3 && !machine.isRunning();
            previous = machine.getHeat();
        }
        assertTrue(overheated);
        // One tick after the cut-out the generator's signal matches perfectly again and the
        // machine resumes.
        tick(1);
        assertEquals(MatchResult.Status.PERFECT, machine.getLastMatch().getStatus());
        assertTrue(machine.isRunning());
        int progress = machine.getProgress();
        tick(1);
        // Under a perfect match, progress gains 2 per tick.
        assertEquals(progress + 2, machine.getProgress());

        // Five clicks from the default reach Steam DC (ULV), which the machine still matches
        // perfectly.
        for (int i = 0; i < 5; i++) rightClick(level, GENERATOR);
        assertEquals("Steam DC (ULV)", gen.getPresetName());
        tick(2);
        assertEquals(MatchResult.Status.PERFECT, machine.getLastMatch().getStatus());
        assertTrue(machine.isRunning());

        // Two more clicks wrap past Basic LV Sine AC to Industrial MV AC. Within two ticks the
        // machine is gone: the level holds neither its block entity nor its state, and the old
        // entity reports m_58901_ as true.
        rightClick(level, GENERATOR);
        rightClick(level, GENERATOR);
        assertEquals("Industrial MV AC", gen.getPresetName());
        tick(2);
        assertNull(level.m_7702_(MACHINE));
        assertNull(level.getBlockState(MACHINE));
        assertTrue(machine.m_58901_());
    }

    @Test
    void anUnpoweredMachineStaysIdleAndCools() {
        TestMachineBlockEntity machine = placeMachine();
        CompoundTag hot = new CompoundTag();
        hot.m_128356_("heat", 100);
        // Loading a tag with only heat set gives an idle machine at heat 100.
        machine.m_142466_(hot);
        tick(1);
        assertFalse(machine.isRunning());
        assertNull(machine.getLastMatch());
        // One tick without a generator takes heat from 100 to 89, leaves progress at 0 and records
        // no match.
        assertEquals(89, machine.getHeat());
        assertEquals(0, machine.getProgress());
    }

    @Test
    void ingotsInARunningMachineTurnIntoHotIngots() {
        TestMachineBlockEntity machine = placeMachine();
        placeGenerator();
        IItemHandler inv = machine.getInventory();
        // Both vanilla and the mod's ingots are accepted. Simulated inserts of Items.f_42415_ into
        // slot 0 and of copper_plate into slot 1 come back whole, so those items are refused.
        assertTrue(inv.insertItem(0, new ItemStack(Items.f_42416_, 2), false).m_41619_());
        assertTrue(inv.insertItem(1, new ItemStack(item("zalrodex:copper_ingot")), false).m_41619_());
        assertEquals(1, inv.insertItem(0, new ItemStack(Items.f_42415_), true).m_41613_());
        assertEquals(1, inv.insertItem(1, new ItemStack(item("zalrodex:copper_plate")), true).m_41613_());

        // Ticks until output slot 3 fills, at most 1000 times.
        for (int i = 0; i < 1000 && inv.getStackInSlot(3).m_41619_(); i++) tick(1);
        assertSame(item("zalrodex:iron_ingot_hot"), inv.getStackInSlot(2).m_41720_());
        assertSame(item("zalrodex:copper_ingot_hot"), inv.getStackInSlot(3).m_41720_());
        // Slot 0 went from 2 ingots to 1 and slot 1 is empty, and slot 1's heat now reads 0.
        assertEquals(1, inv.getStackInSlot(0).m_41613_());
        assertTrue(inv.getStackInSlot(1).m_41619_());
        assertEquals(0, machine.getSlotHeat(1));
    }

    @Test
    void theMachinesMenuAndScreen() throws IOException {
        TestMachineBlockEntity machine = placeMachine();
        CompoundTag heats = new CompoundTag();
        // A slot-0 heat of 500 is what the heat bar checked below draws.
        heats.m_128405_("slotHeat0", 500);
        machine.m_142466_(heats);
        // On this level the click opens the menu on the player and makes a TestMachineScreen
        // Minecraft's current screen.
        assertEquals(InteractionResult.CONSUME, rightClick(level, MACHINE));
        TestMachineMenu serverMenu = assertInstanceOf(TestMachineMenu.class, player.containerMenu);
        TestMachineScreen screen = assertInstanceOf(TestMachineScreen.class, Minecraft.m_91087_().screen);
        // The screen has its own menu instance, but that menu points at the same block entity.
        assertNotSame(serverMenu, screen.getMenu());
        assertSame(machine, screen.getMenu().blockEntity);

        screen.init(320, 240);
        GuiGraphics graphics = new GuiGraphics(320, 240);
        screen.m_88315_(graphics, 0, 0, 0);
        // The 176x166 panel is centred: left is (320 - 176) / 2 = 72 and top is (240 - 166) / 2 =
        // 37.
        int left = (320 - 176) / 2;
        int top = (240 - 166) / 2;
        // At heat 500, slot 0's bar is red for 8 pixels (x offsets 62 to 69) and grey from 70 on,
        // still grey at 80.
        assertEquals(0xFFFF5555, graphics.image().getRGB(left + 62, top + 42));
        assertEquals(0xFFFF5555, graphics.image().getRGB(left + 62 + 7, top + 43));
        assertEquals(0xFF373737, graphics.image().getRGB(left + 62 + 8, top + 42));
        assertEquals(0xFF373737, graphics.image().getRGB(left + 80, top + 42));
        // Titles are centred at 6 pixels per character: "Test Machine" has 12 characters, so x is
        // 72 + (176 - 72) / 2 = 124.
        assertTrue(graphics.texts.contains(new GuiGraphics.Text("Test Machine", left + (176 - 12 * 6) / 2, top + 6, 0x404040)));
        assertTrue(graphics.texts.contains(new GuiGraphics.Text("Inventory", left + (176 - 9 * 6) / 2, top + 72, 0x404040)));
        Files.createDirectories(Path.of("target"));
        graphics.save(Path.of("target/test_machine_screen.png"));

        player.getInventory().setItem(9, new ItemStack(Items.f_42416_, 5));
        player.getInventory().setItem(10, new ItemStack(Items.f_42415_, 3));
        // Menu slot 4 holds the 5 iron ingots put at inventory index 9, and shift-clicking it
        // moves all 5 into machine slot 0.
        assertEquals(5, serverMenu.m_7648_(player, 4).m_41613_());
        assertEquals(5, machine.getInventory().getStackInSlot(0).m_41613_());
        // The 3 Items.f_42415_ from index 10 are not placed in machine slot 1; they end up at
        // inventory index 8.
        serverMenu.m_7648_(player, 5);
        assertTrue(machine.getInventory().getStackInSlot(1).m_41619_());
        assertEquals(3, player.getInventory().getItem(8).m_41613_());

        machine.getInventory().setStackInSlot(2, new ItemStack(item("zalrodex:iron_ingot_hot")));
        // Shift-clicking output slot 2 empties it into the player, landing at inventory index 7.
        serverMenu.m_7648_(player, 2);
        assertTrue(machine.getInventory().getStackInSlot(2).m_41619_());
        assertSame(item("zalrodex:iron_ingot_hot"), player.getInventory().getItem(7).m_41720_());
        // Output slot 2 refuses an iron ingot that input slot 0 accepts.
        assertFalse(serverMenu.f_38839_.get(2).m_5857_(new ItemStack(Items.f_42416_)));
        assertTrue(serverMenu.f_38839_.get(0).m_5857_(new ItemStack(Items.f_42416_)));

        assertTrue(serverMenu.m_6875_(player));
        level.removeBlock(MACHINE);
        // Once the block is removed, the menu reports false for the player.
        assertFalse(serverMenu.m_6875_(player));
    }

    @Test
    void aHopperOnAnySideUsesTheMachinesItemHandler() {
        TestMachineBlockEntity machine = placeMachine();
        // Up, north and no side all resolve to the machine's own inventory object.
        for (Direction side : new Direction[] {Direction.UP, Direction.NORTH, null}) {
            assertSame(machine.getInventory(), machine.getCapability(ForgeCapabilities.ITEM_HANDLER, side).resolve().orElseThrow());
        }
        // The handler for the down side takes Items.f_42417_ in slot 0 but refuses Items.f_42686_
        // in slot 1 and any insert into slot 2. Slot 3 can be drained both simulated and for real.
        IItemHandler hopper = machine.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).<IItemHandler>cast().resolve().orElseThrow();
        assertTrue(hopper.insertItem(0, new ItemStack(Items.f_42417_), false).m_41619_());
        assertEquals(1, hopper.insertItem(1, new ItemStack(Items.f_42686_), false).m_41613_());
        assertEquals(1, hopper.insertItem(2, new ItemStack(Items.f_42416_), false).m_41613_());
        machine.getInventory().setStackInSlot(3, new ItemStack(item("zalrodex:gold_ingot_hot"), 2));
        assertEquals(2, hopper.extractItem(3, 64, true).m_41613_());
        assertEquals(2, hopper.extractItem(3, 64, false).m_41613_());
        assertTrue(hopper.getStackInSlot(3).m_41619_());
        level.removeBlock(MACHINE);
        // After the block is removed, the capability resolves empty.
        assertTrue(machine.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().isEmpty());
    }

    @Test
    void machinesAndGeneratorsSurviveSaveAndLoad() {
        TestMachineBlockEntity machine = placeMachine();
        TestGeneratorBlockEntity gen = placeGenerator();
        machine.getInventory().setStackInSlot(0, new ItemStack(Items.f_42416_, 3));
        machine.getInventory().setStackInSlot(3, new ItemStack(item("zalrodex:gold_ingot_hot")));
        // Thirty powered ticks build up machine heat and slot-0 heat, so the save carries values
        // other than the defaults.
        tick(30);
        rightClick(level, GENERATOR);
        CompoundTag machineTag = new CompoundTag();
        machine.m_183515_(machineTag);
        CompoundTag genTag = new CompoundTag();
        gen.m_183515_(genTag);

        // A new entity at the same position and state is loaded from the saved tag, then compared
        // value by value with the original.
        TestMachineBlockEntity loaded = new TestMachineBlockEntity(MACHINE, machine.m_58900_());
        loaded.m_142466_(machineTag);
        assertTrue(machine.getHeat() > 0 && machine.getSlotHeat(0) > 0);
        assertEquals(machine.getHeat(), loaded.getHeat());
        assertEquals(machine.isRunning(), loaded.isRunning());
        assertEquals(machine.getProgress(), loaded.getProgress());
        assertEquals(machine.getSlotHeat(0), loaded.getSlotHeat(0));
        assertSame(Items.f_42416_, loaded.getInventory().getStackInSlot(0).m_41720_());
        assertEquals(3, loaded.getInventory().getStackInSlot(0).m_41613_());
        assertSame(item("zalrodex:gold_ingot_hot"), loaded.getInventory().getStackInSlot(3).m_41720_());

        TestGeneratorBlockEntity loadedGen = new TestGeneratorBlockEntity(GENERATOR, gen.m_58900_());
        loadedGen.m_142466_(genTag);
        // The preset reached by one click survives the save and load.
        assertEquals("Industrial MV AC", loadedGen.getPresetName());
    }
}
