/*
 * Builds the test machine's container menu from four slots backed by the block entity's item
 * handler, then 27 main-inventory slots and 9 hotbar slots. Menu indexes 0-3 are the machine, 4-30
 * the main inventory and 31-39 the hotbar. m_7648_ routes a stack between these index ranges, and
 * m_6875_ keeps the menu valid only while its block entity stays in place in its level.
 */
package com.zalrodex.energy.menu;

import com.zalrodex.energy.blockentity.TestMachineBlockEntity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot layout:
 * <p>
 * 0-1 : Input slots  [col 62, col 80, row 17]
 * 2-3 : Output slots [col 62, col 80, row 53] (players cannot insert)
 * Player inventory & hotbar follow.
 */
public class TestMachineMenu extends AbstractContainerMenu {

    private static final int INPUT_SLOTS = 2;
    private static final int OUTPUT_SLOTS = 2;
    /**
     * Every menu index below 4 is a machine slot, and m_7648_ uses this value as the first player
     * index.
     */
    private static final int TOTAL_MACHINE_SLOTS = INPUT_SLOTS + OUTPUT_SLOTS;

    private static final int COL_0 = 62;
    private static final int COL_1 = 80;
    private static final int INPUT_Y = 17;
    private static final int OUTPUT_Y = 53;

    /**
     * TestMachineScreen reads this field to draw a heat bar for each input slot.
     */
    public final TestMachineBlockEntity blockEntity;

    /**
     * Output-only slot: players cannot insert.
     */
    private static class OutputSlot extends SlotItemHandler {
        public OutputSlot(IItemHandler handler, int index, int x, int y) {
            super(handler, index, x, y);
        }

        /**
         * Returns false for any stack, so slots 2 and 3 never accept a stack through this method.
         */
        @Override
        public boolean m_5857_(ItemStack stack) {
            return false; // Only the machine can place output.
        }
    }

    public TestMachineMenu(int containerId, Inventory playerInventory, TestMachineBlockEntity be) {
        super(MachineMenus.TEST_MACHINE_MENU.get(), containerId);
        this.blockEntity = be;

        // ── Machine slots ──────────────────────────────────────────────────────
        m_38897_(new SlotItemHandler(be.getInventory(), 0, COL_0, INPUT_Y));
        m_38897_(new SlotItemHandler(be.getInventory(), 1, COL_1, INPUT_Y));
        // Handler indexes 0-3 map one to one onto menu indexes 0-3, with the two OutputSlots on
        // the lower row.
        m_38897_(new OutputSlot(be.getInventory(), 2, COL_0, OUTPUT_Y));
        m_38897_(new OutputSlot(be.getInventory(), 3, COL_1, OUTPUT_Y));

        // ── Player inventory ───────────────────────────────────────────────────
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indexes 9-35 fill three rows of 18-pixel cells; for example, row 2,
                // col 8 gives index 35 at (152, 120).
                m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indexes 0-8 sit in their own row at y 142 and become menu indexes 31-39.
            m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();

        if (index < TOTAL_MACHINE_SLOTS) {
            // Machine slot → player inventory
            if (!m_38903_(stack, TOTAL_MACHINE_SLOTS, f_38839_.size(), true))
                return ItemStack.f_41583_;
        } else {
            // Player inventory → input slots, otherwise between main inventory and hotbar
            if (!m_38903_(stack, 0, INPUT_SLOTS, false)) {
                // 31 is where the hotbar starts (4 machine slots + 27 main slots), so if the
                // inputs take none of the stack, a main-inventory stack tries 31-39 and a hotbar
                // stack tries 4-30.
                if (index < 31) {
                    if (!m_38903_(stack, 31, f_38839_.size(), true)) return ItemStack.f_41583_;
                } else {
                    if (!m_38903_(stack, TOTAL_MACHINE_SLOTS, 31, true)) return ItemStack.f_41583_;
                }
            }
        }

        // An emptied stack clears the slot; otherwise m_6654_ is called on it.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        // A count equal to original's means nothing moved, so f_41583_ is returned instead of
        // original.
        if (stack.m_41613_() == original.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        return original;
    }

    @Override
    public boolean m_6875_(Player player) {
        // True only while m_58904_ is non-null, m_58901_ is false, and the level returns this same
        // instance, compared by reference, at m_58899_; a different block entity at that spot
        // fails the check.
        return blockEntity.m_58904_() != null
                && !blockEntity.m_58901_()
                && blockEntity.m_58904_().m_7702_(blockEntity.m_58899_()) == blockEntity;
    }
}
