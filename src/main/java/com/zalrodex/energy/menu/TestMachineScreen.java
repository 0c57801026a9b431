package com.zalrodex.energy.menu;

import com.zalrodex.energy.blockentity.TestMachineBlockEntity;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Vanilla-style GUI for {@link TestMachineMenu}.
 * <p>
 * Background texture: reuses the vanilla dispenser.png
 * (Location: minecraft:textures/gui/container/dispenser.png)
 * as a placeholder, drawn at 176×166.
 */
public class TestMachineScreen extends AbstractContainerScreen<TestMachineMenu> {

    // Placeholder texture (vanilla dispenser GUI)
    private static final ResourceLocation BG_TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/dispenser.png");

    // Panel dimensions
    private static final int PANEL_W = 176;
    private static final int PANEL_H = 166;

    // Slot positions (must match TestMachineMenu slot coordinates)
    private static final int COL_0 = 62;
    private static final int COL_1 = 80;
    private static final int INPUT_Y = 17;
    private static final int OUTPUT_Y = 53;
    /**
     * Bars are drawn at HEAT_BAR_Y + 7 = 42, between the input slots (17-33) and the output row at
     * 53.
     */
    private static final int HEAT_BAR_Y = 35;   // between input and output rows

    public TestMachineScreen(TestMachineMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97726_ = PANEL_W;
        this.f_97727_ = PANEL_H;
        // 166 - 94 = 72, which puts the inventory label 12 px above the player grid at y 84.
        this.f_97731_ = this.f_97727_ - 94;
    }

    // ── Background rendering ───────────────────────────────────────────────────

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;


        // Draw the actual background texture
        graphics.m_280218_(BG_TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // Draw a heat bar for each input slot
        for (int i = 0; i < TestMachineBlockEntity.INPUT_SLOTS; i++) {
            // One bar per input slot, aligned to that slot's column and as wide as a slot (16 px).
            int barX = x + (i == 0 ? COL_0 : COL_1);
            int barY = y + HEAT_BAR_Y + 7;
            int barW = 16;
            int heat = blockEntity().getSlotHeat(i);
            int maxH = TestMachineBlockEntity.getHotThreshold();
            // Scales heat to 16 px, giving 0 when the threshold is not positive. Example: heat 50
            // of 200 gives round(16 * 50 / 200) = 4 px. Zero or negative fill draws nothing.
            int fill = maxH <= 0 ? 0 : Math.round((float) barW * heat / maxH);

            // Background track
            graphics.m_280509_(barX, barY, barX + barW, barY + 2, 0xFF373737);
            // Heat fill
            if (fill > 0) {
                graphics.m_280509_(barX, barY, barX + fill, barY + 2, 0xFFFF5555);
            }
        }
    }

    // ── Full render pass ───────────────────────────────────────────────────────

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs before super so it lies beneath the slots, and m_280072_ runs after so it
        // draws on top.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Draw title at top
        graphics.m_280614_(this.f_96547_, this.f_96539_,
                (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2, 6, 0x404040, false);
        // Draw "Inventory" label above player inventory
        graphics.m_280614_(this.f_96547_, this.f_169604_,
                (this.f_97726_ - this.f_96547_.m_92852_(this.f_169604_)) / 2,
                this.f_97731_, 0x404040, false);
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private TestMachineBlockEntity blockEntity() {
        return this.f_97732_.blockEntity;
    }
}
