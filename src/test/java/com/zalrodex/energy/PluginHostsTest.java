/*
 * Checks what the mod's JEI and Jade plugins hand to their hosts after ZalrodexStart.load. On the
 * JEI side it covers the single category with its recipes, slot layout, drawn text and hover
 * tooltips. On the Jade side it covers the lines shown when looking at a generator or a machine.
 * Each Jade test places blocks in a new Level and reads lines through lookAt, so they compare as
 * plain strings. The machine test drives level ticks to show how a signal from the generator, or
 * one injected by hand, changes the machine's lines.
 */
package com.zalrodex.energy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrodex.energy.api.IEUSignature;
import com.zalrodex.energy.block.TestMachineBlocks;
import com.zalrodex.energy.blockentity.TestGeneratorBlockEntity;
import com.zalrodex.energy.blockentity.TestMachineBlockEntity;
import com.zalrodex.energy.jei.IEURecipe;
import com.zalrodex.energy.jei.IEURecipeCategory;
import com.zalrodex.example.ZalrodexStart;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.JeiHost;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import snownee.jade.JadeHost;

/** The JEI category and the Jade tooltips, in the stand-in hosts the example hands them to. */
class PluginHostsTest {
    /**
     * The generator sits one block directly above the machine.
     */
    private static final BlockPos MACHINE = new BlockPos(4, 70, 4);
    private static final BlockPos GENERATOR = new BlockPos(4, 71, 4);

    @BeforeAll
    static void load() {
        ZalrodexStart.load();
    }

    @SuppressWarnings("unchecked")
    private static IRecipeCategory<IEURecipe> category() {
        // The plugin must register exactly one category, which is then cast to the IEURecipe type
        // it is used with.
        assertEquals(1, ZalrodexStart.JEI.categories.size());
        return (IRecipeCategory<IEURecipe>) ZalrodexStart.JEI.categories.get(0);
    }

    /** Each line as shown: text without its colour codes, or a progress bar as "[fraction] text". */
    private static List<String> lookAt(Level level, BlockPos pos) {
        // Each § and the character after it are removed. A progress fraction prints in Java's
        // default number format, which gives strings such as "[1.0]".
        return ZalrodexStart.JADE.lookAt(level, pos).lines.stream()
                .map(l -> l instanceof JadeHost.Progress p ? "[" + p.fraction() + "] " + p.text().getString() : ((Component) l).getString())
                .map(s -> s.replaceAll("§.", ""))
                .toList();
    }

    @Test
    void jeiShowsTheIeuMachineCategoryAndItsRecipes() throws IOException {
        IRecipeCategory<IEURecipe> category = category();
        assertEquals("IEU Machine", category.getTitle().getString());
        assertEquals(176, category.getBackground().getWidth());
        assertEquals(130, category.getBackground().getHeight());
        assertSame(Items.f_42153_, ((ItemStack) ((JeiHost.Drawable) category.getIcon()).ingredient()).m_41720_());
        List<IEURecipe> recipes = ZalrodexStart.JEI.getRecipes(IEURecipeCategory.TYPE);
        // The recipes come back in a fixed order, and the indices below rely on it: 0 is lv_smelt
        // and 2 is ev_fabricate.
        assertEquals(List.of("lv_smelt", "mv_macerate", "ev_fabricate", "zpm_quantum"), recipes.stream().map(IEURecipe::getId).toList());

        IEURecipe lv = recipes.get(0);
        // lv_smelt lays out one input slot at x 8 and one output slot at (108, 8).
        List<JeiHost.Slot> slots = ZalrodexStart.JEI.layout(category, lv);
        assertEquals(2, slots.size());
        assertEquals(RecipeIngredientRole.INPUT, slots.get(0).role());
        assertEquals(8, slots.get(0).x());
        assertSame(Items.f_151050_, slots.get(0).items().get(0).m_41720_());
        assertEquals(RecipeIngredientRole.OUTPUT, slots.get(1).role());
        assertEquals(108, slots.get(1).x());
        assertEquals(8, slots.get(1).y());
        assertSame(Items.f_42416_, slots.get(1).items().get(0).m_41720_());

        GuiGraphics graphics = ZalrodexStart.JEI.draw(category, lv, 0, 0);
        assertEquals(List.of("Tier: LV (8-127V)", "Waveform: Any", "Quality: Dirty DC", "Freq: 0-50 Hz",
                        "Purity: 10%  Stability: 10%", "Power: 32 IEU/t", "Time: 5.0s  Total: 3200 IEU"),
                graphics.texts.stream().map(GuiGraphics.Text::text).toList());
        // Each text line sits 10 pixels below the one before, from y 50 to y 110.
        assertEquals(List.of(50, 60, 70, 80, 90, 100, 110), graphics.texts.stream().map(GuiGraphics.Text::y).toList());
        // The drawn image is saved under target/, and the folder is created first in case it does
        // not exist.
        Files.createDirectories(Path.of("target"));
        graphics.save(Path.of("target/jei_lv_smelt.png"));
        GuiGraphics ev = ZalrodexStart.JEI.draw(category, recipes.get(2), 0, 0);
        assertEquals("[MV] Tier: EV (2048-8191V)", ev.texts.get(0).text());
        assertEquals("Waveform: Sine Wave AC", ev.texts.get(1).text());

        // The tooltip zone starts at the first text line: y 49 gives nothing, and y 50 gives the
        // LV recipe's nine lines.
        assertTrue(category.getTooltipStrings(lv, null, 20, 49).isEmpty());
        List<String> lvTip = category.getTooltipStrings(lv, null, 20, 50).stream().map(Component::getString).toList();
        assertEquals(9, lvTip.size());
        assertEquals("Voltage: 8-127 V", lvTip.get(2));
        // LV's waveform is Any and its tooltip has no waveform line. EV's sine wave adds one,
        // which gives ten lines with the waveform at index 5.
        assertTrue(lvTip.stream().noneMatch(s -> s.startsWith("Waveform")));
        List<String> evTip = category.getTooltipStrings(recipes.get(2), null, 20, 80).stream().map(Component::getString).toList();
        assertEquals(10, evTip.size());
        assertTrue(evTip.get(5).startsWith("Waveform: Sine Wave AC - Smooth oscillating AC."));
    }

    @Test
    void jadeShowsTheGeneratorsOutput() {
        Level level = new Level(false);
        level.setBlock(GENERATOR, TestMachineBlocks.TEST_GENERATOR.get().defaultBlockState());
        assertEquals(List.of("[IEU Generator]", "Preset: Basic LV Sine AC", "LV 32V  1A", "Quality: CRUDE_AC",
                "[1.0] 32 IEU/t", "Right-click to cycle"), lookAt(level, GENERATOR));
        JadeHost.Progress bar = (JadeHost.Progress) ZalrodexStart.JADE.lookAt(level, GENERATOR).lines.get(4);
        assertEquals(0xFF33CCFF, bar.color());

        TestGeneratorBlockEntity gen = (TestGeneratorBlockEntity) level.m_7702_(GENERATOR);
        // Four cycles from Basic LV Sine AC reach the fifth preset, whose output line uses the G
        // suffix while the bar stays full.
        for (int i = 0; i < 4; i++) gen.cyclePreset();
        assertEquals("[1.0] 9223372036.9G IEU/t", lookAt(level, GENERATOR).get(4));
    }

    @Test
    void jadeShowsTheMachinesState() {
        Level level = new Level(false);
        level.setBlock(GENERATOR, TestMachineBlocks.TEST_GENERATOR.get().defaultBlockState());
        level.setBlock(MACHINE, TestMachineBlocks.TEST_MACHINE.get().defaultBlockState());
        TestMachineBlockEntity machine = (TestMachineBlockEntity) level.m_7702_(MACHINE);
        // Before any tick the machine has no input, so it shows Idle and an empty heat bar, with
        // no progress line yet.
        assertEquals(List.of("[IEU Machine]", "Requires: LV 32 IEU/t", "No power input", "Idle", "[0.0] Heat 0%"),
                lookAt(level, MACHINE));

        // The generator ticks first, so the machine uses its signal within the same tick.
        for (int i = 0; i < 3; i++) level.tick();
        List<String> running = lookAt(level, MACHINE);
        assertEquals("Input:  LV 32V  1A  Q:CRUDE_AC", running.get(2));
        assertEquals("PERFECT", running.get(3));
        // After three ticks both bars read 0.06: 0.3s out of 5.0s is 0.06, and the heat shows 6%.
        assertEquals("[0.06] 0.3s / 5.0s", running.get(4));
        assertEquals("[0.06] Heat 6%", running.get(5));

        // With the generator removed, receivePower feeds in a signal built with only its stability
        // set, to 0.05.
        level.removeBlock(GENERATOR);
        machine.receivePower(new IEUSignature.Builder().stability(0.05).build());
        level.tick();
        List<String> degraded = lookAt(level, MACHINE);
        assertEquals("Input:  LV 32V  1A  Q:CRUDE_AC", degraded.get(2));
        // The Input line reads as before, but the low-stability signal drops the match to DEGRADED
        // at 50% efficiency.
        assertEquals("DEGRADED (50% eff)", degraded.get(3));
        assertTrue(degraded.get(4).endsWith("s / 5.0s"));
        level.tick();
        // One tick later, with no new signal, the machine is back to no input and Idle, so a
        // received signal lasts a single tick.
        assertEquals(List.of("No power input", "Idle"), lookAt(level, MACHINE).subList(2, 4));
    }
}
