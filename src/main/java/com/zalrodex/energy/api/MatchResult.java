/*
 * Scores one IEUSignature against one IEURequirement in a fixed order (voltage, amperage,
 * frequency, waveform, purity, quality, stability) and packs the outcome into an immutable result.
 * A hard failure returns at once. Each soft mismatch multiplies the running efficiency by its
 * penalty, adds heat and appends a reason, and the signal's own heatPerTick is added last. Callers
 * act on the outcome through canRun, willExplode and getReasons.
 */
package com.zalrodex.energy.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the result of matching an {@link IEUSignature} against an
 * {@link IEURequirement}. The result describes whether the match was
 * perfect, degraded, refused, or will cause an explosion.
 *
 * @see IEUSignature
 * @see IEURequirement
 */
public final class MatchResult
{
    /**
     * The status of an energy match attempt.
     */
    public enum Status
    {
        /** Perfect match — machine runs at full capacity. */
        PERFECT,

        /** Degraded match — machine runs but inefficiently, generates heat. */
        DEGRADED,

        /** Refused — machine cannot operate with this signal. */
        REFUSED,

        /** Explosion — signal voltage is above the maximum. */
        EXPLOSION
    }

    private final Status status;
    /**
     * Product of every soft penalty applied; REFUSED and EXPLOSION results carry 0.0.
     */
    private final double efficiency;
    /**
     * Long.MAX_VALUE for EXPLOSION and 0 for REFUSED. Otherwise it is the summed penalty heat plus
     * the signal's own heat per tick, so even a PERFECT result can report heat.
     */
    private final long heatGenerated;
    /**
     * A REFUSED result keeps any soft-mismatch reasons gathered before the refusal, with the
     * refusal reason last; a PERFECT result always has none.
     */
    private final List<String> reasons;

    private MatchResult(Status status, double efficiency, long heatGenerated,
                        List<String> reasons)
    {
        this.status = status;
        this.efficiency = efficiency;
        this.heatGenerated = heatGenerated;
        // The list is wrapped in a read-only view; evaluate hands its list over and returns
        // immediately, so the contents stay fixed.
        this.reasons = Collections.unmodifiableList(reasons);
    }

    public Status getStatus()
    {
        return status;
    }

    /**
     * Efficiency multiplier in [0.0, 1.0].
     * 1.0 means perfect, lower means degraded output.
     */
    public double getEfficiency()
    {
        return efficiency;
    }

    /**
     * Heat generated per tick from this mismatch.
     */
    public long getHeatGenerated()
    {
        return heatGenerated;
    }

    /**
     * Human-readable reasons why this result was produced.
     */
    public List<String> getReasons()
    {
        return reasons;
    }

    public boolean isPerfect()
    {
        return status == Status.PERFECT;
    }

    public boolean canRun()
    {
        // True for PERFECT or DEGRADED; a DEGRADED result always has at least one reason
        // explaining its lower efficiency.
        return status == Status.PERFECT || status == Status.DEGRADED;
    }

    public boolean willExplode()
    {
        return status == Status.EXPLOSION;
    }

    /**
     * Perform the match evaluation between a signature and a requirement.
     *
     * @param sig signal characteristics
     * @param req machine requirements
     * @return match result describing compatibility
     */
    public static MatchResult evaluate(IEUSignature sig, IEURequirement req)
    {
        List<String> reasons = new ArrayList<>();
        double efficiency = 1.0;
        long extraHeat = 0;

        // --- Voltage ---
        if (sig.getVoltage() > req.getMaxVoltage())
        {
            reasons.add(String.format(
                    "Voltage %dV exceeds maximum %dV — EXPLOSION",
                    sig.getVoltage(), req.getMaxVoltage()));
            // The maximum is tested before anything else, so an overvolted signal explodes
            // regardless of every other property and reports the largest possible heat.
            return new MatchResult(Status.EXPLOSION, 0.0, Long.MAX_VALUE, reasons);
        }

        if (sig.getVoltage() < req.getMinVoltage())
        {
            reasons.add(String.format(
                    "Voltage %dV below minimum %dV",
                    sig.getVoltage(), req.getMinVoltage()));
            return new MatchResult(Status.REFUSED, 0.0, 0L, reasons);
        }

        // --- Amperage ---
        if (sig.getAmperage() < req.getMinAmperage())
        {
            reasons.add(String.format(
                    "Amperage %dA below minimum %dA",
                    sig.getAmperage(), req.getMinAmperage()));
            return new MatchResult(Status.REFUSED, 0.0, 0L, reasons);
        }

        // --- Frequency ---
        if (sig.getFrequency() < req.getMinFrequency())
        {
            double freqRatio = (double) sig.getFrequency() / req.getMinFrequency();
            // Example: a 60 Hz minimum and a 45 Hz signal give a ratio of 0.75, a penalty of 1 -
            // 0.25 * 0.5 = 0.875 and 125 extra heat. A 20 Hz signal gives 0.33 and is refused.
            if (freqRatio < 0.5)
            {
                reasons.add(String.format(
                        "Frequency %dHz too low (min %dHz) — REFUSED",
                        sig.getFrequency(), req.getMinFrequency()));
                return new MatchResult(Status.REFUSED, 0.0, 0L, reasons);
            }
            // Degraded frequency reduces efficiency
            double penalty = 1.0 - (1.0 - freqRatio) * 0.5;
            efficiency *= penalty;
            extraHeat += (long) ((1.0 - freqRatio) * 500);
            reasons.add(String.format(
                    "Frequency %dHz below ideal %dHz — %.0f%% efficiency",
                    sig.getFrequency(), req.getMinFrequency(), penalty * 100));
        }

        if (sig.getFrequency() > req.getMaxFrequency())
        {
            // The ratio is inverted so it stays below 1. A 1000 Hz maximum and a 1500 Hz signal
            // give 0.667, efficiency times 0.667 and 266 heat after truncation, while any signal
            // above 2000 Hz is refused.
            double freqRatio = (double) req.getMaxFrequency() / sig.getFrequency();
            if (freqRatio < 0.5)
            {
                reasons.add(String.format(
                        "Frequency %dHz too high (max %dHz) — REFUSED",
                        sig.getFrequency(), req.getMaxFrequency()));
                return new MatchResult(Status.REFUSED, 0.0, 0L, reasons);
            }
            efficiency *= freqRatio;
            extraHeat += (long) ((1.0 - freqRatio) * 800);
            reasons.add(String.format(
                    "Frequency %dHz above ideal %dHz — %.0f%% efficiency",
                    sig.getFrequency(), req.getMaxFrequency(), freqRatio * 100));
        }

        // --- Waveform ---
        Waveform required = req.getRequiredWaveform();
        if (required != null && sig.getWaveform() != required)
        {
            // Only reached when a waveform is required and differs; a matching waveform costs
            // nothing. Compatibility below 0.1 refuses; otherwise it scales efficiency directly
            // and adds up to 1000 heat.
            double compat = sig.getWaveform().compatibilityWith(required);
            if (compat < 0.1)
            {
                reasons.add(String.format(
                        "Waveform %s incompatible with required %s — REFUSED",
                        sig.getWaveform().getId(), required.getId()));
                return new MatchResult(Status.REFUSED, 0.0, 0L, reasons);
            }
            efficiency *= compat;
            extraHeat += (long) ((1.0 - compat) * 1000);
            reasons.add(String.format(
                    "Waveform %s vs required %s — %.0f%% efficiency",
                    sig.getWaveform().getId(), required.getId(), compat * 100));
        }

        // --- Waveform Purity ---
        if (sig.getWaveformPurity() < req.getMinWaveformPurity())
        {
            // Example: a minimum purity of 0.8 and a signal purity of 0.6 give 0.75 efficiency and
            // 150 heat. Below 0.24, which is 30% of that minimum, the signal is refused.
            double purityRatio = sig.getWaveformPurity() / req.getMinWaveformPurity();
            if (purityRatio < 0.3)
            {
                reasons.add(String.format(
                        "Waveform purity %.2f too low (min %.2f) — REFUSED",
                        sig.getWaveformPurity(), req.getMinWaveformPurity()));
                return new MatchResult(Status.REFUSED, 0.0, 0L, reasons);
            }
            efficiency *= purityRatio;
            extraHeat += (long) ((1.0 - purityRatio) * 600);
            reasons.add(String.format(
                    "Waveform purity %.2f below %.2f — %.0f%% efficiency",
                    sig.getWaveformPurity(), req.getMinWaveformPurity(), purityRatio * 100));
        }

        // --- Energy Quality ---
        if (!sig.getQuality().meets(req.getMinQuality()))
        {
            // efficiencyFor squares the value ratio, so quality shortfalls bite harder. REFINED_AC
            // (0.3) against CLEAN_AC (0.45) gives 0.444 and 222 heat, while CRUDE_AC (0.15)
            // against INDUSTRIAL (0.55) gives about 0.074 and is refused. A required DIRTY_DC is
            // met by every quality, so its zero value never reaches the division.
            double qualEff = sig.getQuality().efficiencyFor(req.getMinQuality());
            if (qualEff < 0.2)
            {
                reasons.add(String.format(
                        "Energy quality %s too low (min %s) — REFUSED",
                        sig.getQuality().getId(), req.getMinQuality().getId()));
                return new MatchResult(Status.REFUSED, 0.0, 0L, reasons);
            }
            efficiency *= qualEff;
            extraHeat += (long) ((1.0 - qualEff) * 400);
            reasons.add(String.format(
                    "Energy quality %s below %s — %.0f%% efficiency",
                    sig.getQuality().getId(), req.getMinQuality().getId(), qualEff * 100));
        }

        // --- Stability ---
        if (sig.getStability() < req.getMinStability())
        {
            // Example: a minimum of 0.85 and a stability of 0.7 give a ratio of about 0.82 and 52
            // heat. Penalties from earlier checks multiply with it, so a purity penalty of 0.75
            // combined with this one yields about 0.62.
            double stabRatio = sig.getStability() / req.getMinStability();
            if (stabRatio < 0.2)
            {
                reasons.add(String.format(
                        "Signal stability %.2f too low (min %.2f) — REFUSED",
                        sig.getStability(), req.getMinStability()));
                return new MatchResult(Status.REFUSED, 0.0, 0L, reasons);
            }
            efficiency *= stabRatio;
            extraHeat += (long) ((1.0 - stabRatio) * 300);
            reasons.add(String.format(
                    "Stability %.2f below %.2f — %.0f%% efficiency",
                    sig.getStability(), req.getMinStability(), stabRatio * 100));
        }

        // --- Heat accumulated ---
        extraHeat += sig.getHeatPerTick();

        // Every penalty also appends a reason, so any soft mismatch, however small, produces
        // DEGRADED. With no reasons the efficiency is still exactly 1.0, so PERFECT in effect
        // depends on the reasons list being empty.
        Status status = (efficiency >= 0.9999 && reasons.isEmpty())
                ? Status.PERFECT : Status.DEGRADED;

        // The clamp keeps the reported efficiency at or above 0.0; the heat is the running sum
        // including the signal's heatPerTick.
        return new MatchResult(status, Math.max(0.0, efficiency), extraHeat, reasons);
    }

    @Override
    public String toString()
    {
        // The issues count includes a refusal's own reason along with any earlier soft-mismatch
        // reasons.
        return String.format("MatchResult[%s, eff=%.2f, heat=%d, issues=%d]",
                status, efficiency, heatGenerated, reasons.size());
    }
}
