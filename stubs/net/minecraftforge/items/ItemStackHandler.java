// Stand-in for Forge's ItemStackHandler: item slots with change notice, validity, insert and extract, and NBT that round-trips items by registry id.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Forge's handler, the NBT here keeps only each stack's item id and count, so any tag on an
 * item is lost on a round trip.
 */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    @Override
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks[slot];
        if (!existing.m_41619_() && !ItemStack.m_150942_(existing, stack)) return stack;
        int room = Math.min(getSlotLimit(slot), stack.m_41741_()) - existing.m_41613_();
        int moved = Math.min(room, stack.m_41613_());
        if (moved <= 0) return stack;
        if (!simulate) {
            ItemStack inserted = stack.m_41777_();
            inserted.setCount(existing.m_41613_() + moved);
            setStackInSlot(slot, inserted);
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(moved);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        int taken = Math.min(amount, existing.m_41613_());
        if (taken <= 0) return ItemStack.f_41583_;
        ItemStack out = existing.m_41777_();
        out.setCount(taken);
        if (!simulate) {
            ItemStack rest = existing.m_41777_();
            rest.m_41774_(taken);
            setStackInSlot(slot, rest.m_41619_() ? ItemStack.f_41583_ : rest);
        }
        return out;
    }

    @Override
    public int getSlotLimit(int slot) { return 64; }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    protected void onContentsChanged(int slot) {
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Size", stacks.length);
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].m_41619_()) continue;
            CompoundTag item = new CompoundTag();
            item.m_128359_("id", ForgeRegistries.ITEMS.getKey(stacks[i].m_41720_()).toString());
            item.m_128405_("Count", stacks[i].m_41613_());
            tag.m_128365_("Slot" + i, item);
        }
        return tag;
    }

    /**
     * The saved Size is not read, so the slot count stays as built, where Forge resizes the
     * handler to it.
     */
    public void deserializeNBT(CompoundTag tag) {
        for (int i = 0; i < stacks.length; i++) {
            CompoundTag item = tag.m_128469_("Slot" + i);
            stacks[i] = item.m_128441_("id")
                    ? new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item.m_128461_("id"))), item.m_128451_("Count"))
                    : ItemStack.f_41583_;
        }
    }
}
