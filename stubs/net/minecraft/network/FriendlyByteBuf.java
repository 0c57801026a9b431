// Stand-in for Minecraft's FriendlyByteBuf: the extra data a screen-opening packet carries.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Deque<Integer> data = new ArrayDeque<>();

    public void writeBlockPos(BlockPos pos) {
        data.add(pos.m_123341_());
        data.add(pos.m_123342_());
        data.add(pos.m_123343_());
    }

    public BlockPos m_130135_() { return new BlockPos(data.poll(), data.poll(), data.poll()); }
}
