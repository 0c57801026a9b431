/*
 * Ties the machine's block to a TestMachineBlockEntity, which is ticked through the ticker and
 * also serves as the provider of the machine's menu. Using the block opens that menu for the
 * player through Forge's NetworkHooks and passes the block position along with it. The block is
 * rendered from its model and keeps no state of its own.
 */
package com.zalrodex.energy.block;

import com.zalrodex.energy.blockentity.TestMachineBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Test machine block — right-click to open the machine's screen.
 */
public class TestMachineBlock extends BaseEntityBlock {

    /**
     * Properties come from the TEST_MACHINE entry in TestMachineBlocks; nothing is added here.
     */
    public TestMachineBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Must match the type registered in TEST_MACHINE_BE, which the ticker below expects.
        return new TestMachineBlockEntity(pos, state);
    }

    /**
     * RenderShape.MODEL is returned for every state, so the block is drawn from its block model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                    BlockEntityType<T> type) {
        // Same pattern as the generator. The registered type lets the lambda call
        // TestMachineBlockEntity.tick() directly, with no level or state check here.
        return m_152132_(type, TestMachineBlocks.TEST_MACHINE_BE.get(),
            (lvl, pos, st, be) -> be.tick());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        // The cast to ServerPlayer relies on this guard: the branch runs only when level.f_46443_
        // is false and the entity at pos is a TestMachineBlockEntity.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof TestMachineBlockEntity be) {
            // openScreen takes be as the MenuProvider, and pos is written into the extra data sent
            // with the open request.
            NetworkHooks.openScreen((ServerPlayer) player, be, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
