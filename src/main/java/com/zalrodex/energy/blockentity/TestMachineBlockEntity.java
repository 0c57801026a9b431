/*
 * Test machine built on the IEU base class. The base tick matches the incoming signal and calls
 * doWork, which advances progress and adds work heat. After that, while the machine is running,
 * this class feeds 5% of the machine heat into a counter for each input slot that holds an ingot.
 * When a counter reaches 1000, one ingot becomes a hot ingot in the paired output slot. The item
 * handler is offered on every side, and the inventory and slot heats are saved alongside the base
 * state.
 */
package com.zalrodex.energy.blockentity;

import com.zalrodex.energy.api.IEURequirement;
import com.zalrodex.energy.api.VoltageTier;
import com.zalrodex.energy.block.TestMachineBlocks;
import com.zalrodex.energy.menu.TestMachineMenu;
import com.zalrodex.items.MaterialItem;
import com.zalrodex.items.MaterialShape;
import com.zalrodex.materials.material.Material;
import com.zalrodex.materials.registry.GTMaterials;
import com.zalrodex.materials.registry.ZalrodexRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Test machine block entity. Accepts any matching IEU signal and increments
 * progress; while running, it heats ingots in its input slots into hot
 * ingots. On signal refusal or idle, the machine cools down. When
 * MatchResult.willExplode() returns true, the machine explodes.
 */
public class TestMachineBlockEntity extends IEUBlockEntity implements MenuProvider {

    private static final int MAX_PROGRESS = 100;
    private static final int INGOT_HOT_THRESHOLD = 1000;
    /**
     * Fraction of heatAccumulated given to each ingot slot per running tick; at heat 200 a slot
     * gains 10 per tick, so it needs 100 ticks to reach the threshold.
     */
    private static final double INGOT_HEAT_TRANSFER = 0.05;
    /** 2 input ingot slots (left) + 2 output slots (right). */
    public static final int INPUT_SLOTS = 2;
    public static final int OUTPUT_SLOTS = 2;
    /**
     * Input slot i pairs with output slot INPUT_SLOTS + i, so slot 0 feeds slot 2 and slot 1 feeds
     * slot 3.
     */
    private static final int SLOT_COUNT = INPUT_SLOTS + OUTPUT_SLOTS;

    private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Only input slots accept items, and only ingots.
            if (slot >= INPUT_SLOTS) return false;
            // Only stacks that ingotMaterialOf resolves to a material are accepted, so hot ingots
            // and other shapes are refused.
            return ingotMaterialOf(stack) != null;
        }
    };

    /** Per-slot accumulated heat (only for input slots). */
    private final int[] slotHeat = new int[INPUT_SLOTS];

    /**
     * The same LazyOptional is handed out for every request until invalidateCaps invalidates it.
     */
    private final LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> inventory);

    public TestMachineBlockEntity(BlockPos pos, BlockState state) {
        super(TestMachineBlocks.TEST_MACHINE_BE.get(), pos, state,
                IEURequirement.forTier(VoltageTier.LV));
        // Keeps the base getMaxProgress in step with the constant that doWork compares against.
        this.maxProgress = MAX_PROGRESS;
    }

    /**
     * The progress step is efficiency times two, truncated and at least 1: efficiency 0.3 gives 1,
     * and 2.7 gives 5.
     */
    @Override
    protected void doWork(double efficiency) {
        // Advance progress and add work heat; each completed cycle sends a
        // block update.
        progress += Math.max(1, (int) (efficiency * 2));
        // Added on top of the heat from the match result, so a working machine always warms by at
        // least 5 per tick before the base cooling.
        heatAccumulated += 5;
        if (progress >= MAX_PROGRESS) {
            progress = 0;
            // Sends a block update after each completed cycle, passing the current state as both
            // the old and the new state.
            if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    public void tick() {
        // Runs first so running and heatAccumulated already reflect this tick's match, overheat
        // check and cooling before any ingots are heated.
        super.tick();
        // Repeated because returning from super.tick does not stop this method.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        if (!running) return;

        // Every running tick, transfer a fraction of the machine's current
        // heat to each ingot in an input slot.
        boolean changed = false;
        long ingotHeatThisTick = (long) (heatAccumulated * INGOT_HEAT_TRANSFER);
        // Heat below 20 truncates to zero; heat 19 gives 0.95, which becomes 0, so no slot is
        // heated and nothing is marked changed.
        if (ingotHeatThisTick <= 0) return;
        for (int i = 0; i < INPUT_SLOTS; i++) {
            int outputSlot = INPUT_SLOTS + i;
            ItemStack stack = inventory.getStackInSlot(i);
            // An emptied slot loses its heat so the next stack starts from zero.
            if (stack.m_41619_()) { slotHeat[i] = 0; continue; }
            Material material = ingotMaterialOf(stack);
            if (material == null) continue;

            slotHeat[i] += ingotHeatThisTick;
            // At most one ingot per slot converts each tick, and any heat beyond the threshold is
            // discarded when the counter resets.
            if (slotHeat[i] >= INGOT_HOT_THRESHOLD) {
                // Convert: take one ingot from the input slot and put a hot
                // ingot into the matching output slot if it fits.
                MaterialItem hotIngot = ZalrodexRegistry.getItem(material, MaterialShape.INGOT_HOT);
                if (hotIngot != null) {
                    ItemStack hotStack = new ItemStack(hotIngot, 1);
                    ItemStack outStack = inventory.getStackInSlot(outputSlot);
                    // && binds tighter than ||, so this reads as: output empty, or the same item
                    // with room below its max stack size.
                    boolean canInsert = outStack.m_41619_()
                            || ItemStack.m_150942_(outStack, hotStack)
                                && outStack.m_41613_() < outStack.m_41741_();
                    // When the output is full, the counter keeps its value above the threshold,
                    // and conversion is retried on every later running tick.
                    if (canInsert) {
                        if (outStack.m_41619_()) {
                            inventory.setStackInSlot(outputSlot, hotStack);
                        } else {
                            outStack.m_41769_(1);
                        }
                        stack.m_41774_(1);
                        if (stack.m_41619_()) {
                            inventory.setStackInSlot(i, ItemStack.f_41583_);
                        }
                        slotHeat[i] = 0;
                    }
                }
            }
            // Set for every ingot slot, converted or not, because heat changed and the stacks
            // above were edited in place without going through onContentsChanged.
            changed = true;
        }

        if (changed) m_6596_();
    }

    @Nullable
    private static Material ingotMaterialOf(ItemStack stack) {
        // Mod items count only in the INGOT shape; a hot ingot of the same material returns null.
        if (stack.m_41720_() instanceof MaterialItem mi) {
            return mi.getShape() == MaterialShape.INGOT ? mi.getMaterial() : null;
        }
        // Vanilla iron/gold/copper ingots map to GTMaterials IRON/GOLD/COPPER
        if (stack.m_150930_(Items.f_42416_)) return GTMaterials.IRON;
        if (stack.m_150930_(Items.f_42417_)) return GTMaterials.GOLD;
        if (stack.m_150930_(Items.f_151052_)) return GTMaterials.COPPER;
        return null;
    }

    public ItemStackHandler getInventory() { return inventory; }
    /**
     * Out-of-range slots report 0 instead of throwing.
     */
    public int getSlotHeat(int slot) { return slot >= 0 && slot < INPUT_SLOTS ? slotHeat[slot] : 0; }
    public static int getHotThreshold() { return INGOT_HOT_THRESHOLD; }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(
            @NotNull Capability<T> cap,
            @Nullable Direction side) {
        // Expose the item handler for pipes/hoppers. Accept any face.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // The handler is returned for any side, including a null side.
            return itemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        itemHandler.invalidate();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.zalrodex.test_machine");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, @NotNull Inventory playerInventory, @NotNull Player player) {
        return new TestMachineMenu(containerId, playerInventory, this);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("inventory", inventory.serializeNBT());
        // Stored under slotHeat0 and slotHeat1, next to the serialized inventory.
        for (int i = 0; i < INPUT_SLOTS; i++) tag.m_128405_("slotHeat" + i, slotHeat[i]);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The inventory is left as it is when the tag has no inventory entry, while missing slot
        // heats read as 0.
        if (tag.m_128441_("inventory")) inventory.deserializeNBT(tag.m_128469_("inventory"));
        for (int i = 0; i < INPUT_SLOTS; i++) {
            slotHeat[i] = tag.m_128451_("slotHeat" + i);
        }
    }
}
