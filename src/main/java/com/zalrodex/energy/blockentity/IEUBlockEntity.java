package com.zalrodex.energy.blockentity;

import com.zalrodex.energy.api.IEURequirement;
import com.zalrodex.energy.api.IEUSignature;
import com.zalrodex.energy.api.MatchResult;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base class for all IEU-powered block entities. Holds the "power slot"
 * state (incoming signature, requirement) and dispatches the per-tick
 * signature match. Subclasses implement {@link #doWork(double)} with their
 * actual machine logic.
 */
public abstract class IEUBlockEntity extends BlockEntity {

    protected IEUSignature incomingSignature = null;
    /** The signature matched on the last tick; it outlives the reset at the end of the tick. */
    protected IEUSignature lastSignature = null;
    protected MatchResult lastMatch = null;
    protected long heatAccumulated = 0;
    protected final IEURequirement requirement;
    protected boolean running = false;
    protected int progress = 0;
    protected int maxProgress = 100;

    public IEUBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, IEURequirement requirement) {
        super(type, pos, state);
        this.requirement = requirement;
    }

    /** Runs the match engine and dispatches work; does nothing on the client. */
    public void tick() {
        // Work happens only when f_58857_ is set and f_46443_ is false.
        // TestMachineBlockEntity.tick repeats this check after calling super.
        if (f_58857_ == null || f_58857_.f_46443_) return;

        // 1. Match any incoming signature
        lastSignature = incomingSignature;
        if (incomingSignature != null) {
            lastMatch = incomingSignature.matches(requirement);
        } else {
            lastMatch = null;
        }

        // 2. Apply the match result
        if (lastMatch != null && lastMatch.getStatus() != MatchResult.Status.REFUSED) {
            // The explosion check comes before any heat or work. The early return also skips the
            // overheat check, the signature reset and m_6596_ for this tick.
            if (lastMatch.willExplode()) {
                explode();
                return;
            }
            running = true;
            heatAccumulated += lastMatch.getHeatGenerated();
            doWork(lastMatch.getEfficiency());
        } else {
            running = false;
            // Idle cooling removes a flat 10 and clamps at 0. Step 3 then applies passive cooling
            // too: 500 becomes 490, then 485.
            heatAccumulated = Math.max(0, heatAccumulated - 10); // cool when idle
        }

        // 3. Overheat check
        if (heatAccumulated > requirement.getHeatTolerance()) {
            // The check uses this tick's heat and is strictly greater than tolerance. Heat equal
            // to tolerance still gets passive cooling.
            onOverheat();
        } else {
            // Compound assignment on a long truncates, so any positive heat drops by at least 1:
            // 99 becomes 98, and 1 becomes 0.
            heatAccumulated *= 0.99; // passive cooling
        }

        // 4. Clear signature for next tick (must be re-broadcast)
        incomingSignature = null;
        m_6596_();
    }

    /** Subclass implementation - actually do the work when power is received. */
    protected abstract void doWork(double efficiency);

    /** Called when heat tolerance exceeded. Default: stop running and halve the heat. */
    protected void onOverheat() {
        running = false;
        // The result is truncated to a long, so 7 becomes 3.
        heatAccumulated *= 0.5;
    }

    /** Called when the match result says the machine explodes. */
    protected void explode() {
        if (f_58857_ != null) {
            f_58857_.m_254849_(null, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(),
                    4.0F, Level.ExplosionInteraction.BLOCK);
        }
    }

    /** Receive a signature this tick. Multiple calls overwrite - last wins. */
    public void receivePower(IEUSignature signature) {
        this.incomingSignature = signature;
    }

    public IEUSignature getIncomingSignature() {
        return incomingSignature;
    }

    public IEUSignature getLastSignature() {
        return lastSignature;
    }

    public MatchResult getLastMatch() {
        return lastMatch;
    }

    public IEURequirement getRequirement() {
        return requirement;
    }

    public long getHeat() {
        return heatAccumulated;
    }

    public boolean isRunning() {
        return running;
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public double getHeatPercent() {
        // For example, heat 250 with tolerance 1000 gives 0.25. Heat above tolerance reports 1.0.
        return Math.min(1.0, (double) heatAccumulated / requirement.getHeatTolerance());
    }

    // ===== NBT Persistence =====

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128356_("heat", heatAccumulated);
        tag.m_128379_("running", running);
        tag.m_128405_("progress", progress);
        // The signal is non-null only between a receivePower call and the next tick's reset, so it
        // is usually absent from saved data.
        if (incomingSignature != null) {
            tag.m_128365_("signal", incomingSignature.toNBT());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.heatAccumulated = tag.m_128454_("heat");
        this.running = tag.m_128471_("running");
        this.progress = tag.m_128451_("progress");
        // A missing key leaves the current signature as it is. lastMatch is not saved; the next
        // tick recomputes it.
        if (tag.m_128441_("signal")) {
            this.incomingSignature = IEUSignature.fromNBT(tag.m_128469_("signal"));
        }
    }
}
