// Stand-in for Forge's RegisterColorHandlersEvent: keeps the colour handler of each block and item, which the host asks for tints.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    /** What the game uses when no handler is registered: no tint. */
    public static final int NO_TINT = -1;

    public static class Block extends RegisterColorHandlersEvent {
        private final Map<net.minecraft.world.level.block.Block, BlockColor> handlers = new HashMap<>();

        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) {
            for (var block : blocks) handlers.put(block, color);
        }

        public int getColor(BlockState state, int tintIndex) {
            BlockColor color = handlers.get(state.m_60734_());
            // Passes null for the level and position, where the game passes the block's own when
            // it renders a block in the world, so a handler that reads them sees null here.
            return color == null ? NO_TINT : color.getColor(state, null, null, tintIndex);
        }
    }

    public static class Item extends RegisterColorHandlersEvent {
        private final Map<net.minecraft.world.item.Item, ItemColor> handlers = new HashMap<>();

        public void register(ItemColor color, net.minecraft.world.item.Item... items) {
            for (var item : items) handlers.put(item, color);
        }

        public int getColor(ItemStack stack, int tintIndex) {
            ItemColor color = handlers.get(stack.m_41720_());
            return color == null ? NO_TINT : color.getColor(stack, tintIndex);
        }
    }
}
