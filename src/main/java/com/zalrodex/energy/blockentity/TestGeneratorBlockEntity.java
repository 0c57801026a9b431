package com.zalrodex.energy.blockentity;

import com.zalrodex.energy.api.IEUSignature;
import com.zalrodex.energy.api.VoltageTier;
import com.zalrodex.energy.block.TestMachineBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Test generator block entity. Emits a configurable test IEUSignature to
 * adjacent IEUBlockEntity neighbors each tick. {@link #cyclePreset()} steps
 * through a fixed list of preset signatures covering the major signal classes.
 */
public class TestGeneratorBlockEntity extends BlockEntity {

    /** Preset signatures the block cycles through. */
    private static final IEUSignature[] PRESETS = {
        IEUSignature.steamDC(),
        IEUSignature.basicLV(),
        IEUSignature.industrialAC(VoltageTier.MV),
        IEUSignature.industrialAC(VoltageTier.HV),
        IEUSignature.plasmaArc(VoltageTier.EV),
        IEUSignature.omega(),
    };

    /**
     * Must stay the same length and order as PRESETS; both arrays are indexed by presetIndex.
     */
    private static final String[] PRESET_NAMES = {
        "Steam DC (ULV)",
        "Basic LV Sine AC",
        "Industrial MV AC",
        "Industrial HV AC",
        "Plasma Arc EV",
        "Omega Coherent OV",
    };

    /**
     * Index 1 is IEUSignature.basicLV() in PRESETS.
     */
    private int presetIndex = 1; // start with Basic LV

    public TestGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(TestMachineBlocks.TEST_GENERATOR_BE.get(), pos, state);
    }

    public void tick() {
        if (f_58857_ == null || f_58857_.f_46443_) return;

        // The same signature instance goes to every neighbour.
        IEUSignature output = PRESETS[presetIndex];
        // Broadcast to all six neighbors
        for (Direction dir : Direction.values()) {
            BlockPos neighbor = f_58858_.m_121945_(dir);
            // Only IEUBlockEntity neighbours receive power. Because receivePower keeps the last
            // call, a machine beside two generators uses whichever called last.
            if (f_58857_.m_7702_(neighbor) instanceof IEUBlockEntity machine) {
                machine.receivePower(output);
            }
        }
    }

    /** Cycle to the next preset signature. */
    public void cyclePreset() {
        // Wraps around: with six presets, index 5 goes back to 0.
        presetIndex = (presetIndex + 1) % PRESETS.length;
        m_6596_();
    }

    public IEUSignature getCurrentOutput() {
        return PRESETS[presetIndex];
    }

    public String getPresetName() {
        return PRESET_NAMES[presetIndex];
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("preset", presetIndex);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Must be a valid index into both PRESETS and PRESET_NAMES.
        this.presetIndex = tag.m_128451_("preset");
    }
}
