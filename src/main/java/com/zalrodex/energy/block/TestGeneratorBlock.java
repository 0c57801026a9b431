/*
 * Ties the block to a TestGeneratorBlockEntity, which holds the output preset and does the
 * per-tick work. Using the block advances that entity's preset and sends the new preset's name to
 * the player, while the ticker hands each tick straight to the entity. The block keeps no state of
 * its own.
 */
package com.zalrodex.energy.block;

import com.zalrodex.energy.blockentity.TestGeneratorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Test generator block — right-click to cycle through output presets.
 */
public class TestGeneratorBlock extends BaseEntityBlock {

    /**
     * Properties are built in TestMachineBlocks when TEST_GENERATOR is registered; nothing is
     * added here.
     */
    public TestGeneratorBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * The entity made here must be the kind TEST_GENERATOR_BE is built from, because the ticker
     * below is typed on that entry.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TestGeneratorBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        // The preset changes only when level.f_46443_ is false and the entity at pos really is a
        // TestGeneratorBlockEntity; otherwise the method only returns.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof TestGeneratorBlockEntity be) {
            be.cyclePreset();
            // getPresetName is read after cyclePreset, so the message names the preset just
            // selected.
            player.m_5661_(Component.m_237113_("§aOutput: §f" + be.getPresetName()), true);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                    BlockEntityType<T> type) {
        // The registry object's type gives the lambda a TestGeneratorBlockEntity so it can call
        // tick() directly. This method does no level or side check of its own.
        return m_152132_(type, TestMachineBlocks.TEST_GENERATOR_BE.get(),
            (lvl, pos, st, be) -> be.tick());
    }
}
