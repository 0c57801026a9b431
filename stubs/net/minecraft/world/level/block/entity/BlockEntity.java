// Stand-in for Minecraft's BlockEntity (with Forge's capability hooks): the data a placed block keeps.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private final BlockState blockState;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        // Stores the position as given, where Minecraft keeps an immutable copy.
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }

    public void setLevel(Level level) { this.f_58857_ = level; }

    public Level m_58904_() { return f_58857_; }

    public BlockPos m_58899_() { return f_58858_; }

    public BlockState m_58900_() { return blockState; }

    /** Marks the chunk as needing a save; the stand-in host saves nothing by itself. */
    public void m_6596_() {
    }

    public boolean m_58901_() { return removed; }

    public void setRemoved() {
        removed = true;
        invalidateCaps();
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    /**
     * Always empty here, while Forge's base also answers from capabilities attached by events.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }

    public void invalidateCaps() {
    }
}
