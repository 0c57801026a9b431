// Stand-in for Minecraft's Level: placed blocks and their block entities by position, ticked through each block's ticker.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;

public class Level {
    private static final Logger LOGGER = LogUtils.getLogger();

    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(boolean isClientSide) { this.f_46443_ = isClientSide; }

    public enum ExplosionInteraction { BLOCK }

    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Places a block; a block with a block entity gets a new one in this level. */
    public void setBlock(BlockPos pos, BlockState state) {
        removeBlock(pos);
        blocks.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity be = entityBlock.m_142194_(pos, state);
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        }
    }

    public void removeBlock(BlockPos pos) {
        blocks.remove(pos);
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    /** One game tick: every block entity whose block gives a ticker runs it, in placement order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_()) continue;
            BlockState state = blocks.get(be.m_58899_());
            BlockEntityTicker ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, be.getType());
            if (ticker != null) ticker.tick(this, be.m_58899_(), state, be);
        }
    }

    /** Removes every block within the radius and says so. */
    public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        List<BlockPos> hit = new ArrayList<>();
        for (BlockPos pos : blocks.keySet()) {
            double dx = pos.m_123341_() - x, dy = pos.m_123342_() - y, dz = pos.m_123343_() - z;
            if (dx * dx + dy * dy + dz * dz <= radius * radius) hit.add(pos);
        }
        hit.forEach(this::removeBlock);
        LOGGER.info("Explosion at {} {} {} (radius {}) removed {} block(s).", x, y, z, radius, hit.size());
    }

    /** Tells clients a block changed; the stand-in has no clients to tell. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }
}
