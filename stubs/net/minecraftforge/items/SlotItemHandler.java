// Stand-in for Forge's SlotItemHandler: a menu slot that reads and writes through an item handler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Gives Slot a null container, where Forge gives it an empty container with no slots.
 */
public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    private final int slot;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(null, index, x, y);
        this.handler = handler;
        this.slot = index;
    }

    @Override
    public ItemStack m_7993_() { return handler.getStackInSlot(slot); }

    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) handler).setStackInSlot(slot, stack);
        m_6654_();
    }

    @Override
    public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && handler.isItemValid(slot, stack); }

    @Override
    public int getMaxStackSize(ItemStack stack) { return Math.min(handler.getSlotLimit(slot), stack.m_41741_()); }
}
