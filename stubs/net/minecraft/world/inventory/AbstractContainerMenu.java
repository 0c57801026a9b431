// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots, and shift-click's moveItemStackTo as the game does it.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final List<Slot> f_38839_ = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /**
     * Moves what it can of the stack into slots start to end - 1: first onto stacks of the same
     * item, then into the first empty slot that takes it; from the end when asked.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean fromTheEnd) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(fromTheEnd ? end - 1 - n : start + n);
            ItemStack target = slot.m_7993_();
            if (target.m_41619_() || !ItemStack.m_150942_(stack, target)) continue;
            int room = Math.min(slot.getMaxStackSize(stack), stack.m_41741_()) - target.m_41613_();
            int amount = Math.min(room, stack.m_41613_());
            if (amount > 0) {
                target.m_41769_(amount);
                stack.m_41774_(amount);
                slot.m_6654_();
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(fromTheEnd ? end - 1 - n : start + n);
            if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                ItemStack placed = stack.m_41777_();
                placed.setCount(Math.min(stack.m_41613_(), slot.getMaxStackSize(stack)));
                stack.m_41774_(placed.m_41613_());
                slot.m_5852_(placed);
                moved = true;
                break;
            }
        }
        return moved;
    }
}
