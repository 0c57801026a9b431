/*
 * Holds the limits a signal is measured against. Values are set on a Builder and copied into an
 * immutable instance by build, and the forTier and strict factories fill a Builder from a
 * VoltageTier's figures. MatchResult.evaluate reads the voltage, amperage, frequency, waveform,
 * purity, quality and stability limits through the getters, so changing a limit here changes
 * whether a signal explodes, is refused or is degraded.
 */
package com.zalrodex.energy.api;

/**
 * Describes the signal characteristics a machine or item requires to operate
 * properly. Signals are checked against it by {@link MatchResult}.
 *
 * @see IEUSignature
 */
public final class IEURequirement
{
    private final VoltageTier tier;
    private final long minVoltage;
    private final long maxVoltage;
    /**
     * evaluate has no degraded case for amperage: a signal carrying fewer amps than this is
     * refused outright.
     */
    private final int minAmperage;
    private final int minFrequency;
    private final int maxFrequency;
    /**
     * When null, evaluate skips the waveform comparison entirely; otherwise any differing waveform
     * is scored by compatibilityWith.
     */
    private final Waveform requiredWaveform; // null = any
    /**
     * Compared with EnergyQuality.meets and efficiencyFor; a squared value ratio under 0.2 refuses
     * the signal.
     */
    private final EnergyQuality minQuality;
    private final double minWaveformPurity;
    private final double minStability;
    private final long powerConsumption;
    private final long heatTolerance;

    /**
     * Copies the builder's values at the moment of build, so later setter calls on the same
     * builder do not affect this instance.
     */
    private IEURequirement(Builder builder)
    {
        this.tier = builder.tier;
        this.minVoltage = builder.minVoltage;
        this.maxVoltage = builder.maxVoltage;
        this.minAmperage = builder.minAmperage;
        this.minFrequency = builder.minFrequency;
        this.maxFrequency = builder.maxFrequency;
        this.requiredWaveform = builder.requiredWaveform;
        this.minQuality = builder.minQuality;
        this.minWaveformPurity = builder.minWaveformPurity;
        this.minStability = builder.minStability;
        this.powerConsumption = builder.powerConsumption;
        this.heatTolerance = builder.heatTolerance;
    }

    public VoltageTier getTier()
    {
        return tier;
    }

    public long getMinVoltage()
    {
        return minVoltage;
    }

    public long getMaxVoltage()
    {
        return maxVoltage;
    }

    public int getMinAmperage()
    {
        return minAmperage;
    }

    public int getMinFrequency()
    {
        return minFrequency;
    }

    public int getMaxFrequency()
    {
        return maxFrequency;
    }

    public Waveform getRequiredWaveform()
    {
        return requiredWaveform;
    }

    public EnergyQuality getMinQuality()
    {
        return minQuality;
    }

    public double getMinWaveformPurity()
    {
        return minWaveformPurity;
    }

    public double getMinStability()
    {
        return minStability;
    }

    public long getPowerConsumption()
    {
        return powerConsumption;
    }

    public long getHeatTolerance()
    {
        return heatTolerance;
    }

    /**
     * Generate a default requirement for a given voltage tier.
     *
     * @param tier the tier to generate requirements for
     * @return a baseline IEURequirement
     */
    public static IEURequirement forTier(VoltageTier tier)
    {
        // The upper voltage bound is just under four times the tier voltage. At 32 V the maximum
        // is 127 V, and 128 V or more evaluates to EXPLOSION. OV, already at Long.MAX_VALUE, has
        // no bound above. The lower bound accepts anything from the previous tier's voltage up.
        long baseV = tier.getVoltage();
        // forValue rounds the tier's numeric quality floor down to the nearest constant: a floor
        // of 0.5 lies between CLEAN_AC (0.45) and INDUSTRIAL (0.55) and yields CLEAN_AC. A
        // frequency floor of 0 means no signal is penalised for low frequency, DC at 0 Hz
        // included.
        return new Builder()
                .tier(tier)
                .voltageRange(tier.previous().getVoltage(),
                        tier == VoltageTier.OV ? Long.MAX_VALUE : baseV * 4 - 1)
                .minAmperage(1)
                .frequencyRange(0, tier.getFrequencyCeiling())
                .requiredWaveform(null) // any waveform
                .minQuality(EnergyQuality.forValue(tier.getMinEnergyQuality()))
                .minWaveformPurity(tier.getMinWaveformPurity())
                .minStability(tier.getStabilityThreshold())
                .powerConsumption(baseV)
                .heatTolerance(tier.getHeatTolerance())
                .build();
    }

    /**
     * Generate a strict requirement for a specific waveform.
     *
     * @param tier          voltage tier
     * @param waveform      required waveform type
     * @param minQuality    minimum energy quality
     * @return a strict IEURequirement
     */
    public static IEURequirement strict(VoltageTier tier, Waveform waveform,
                                        EnergyQuality minQuality)
    {
        long baseV = tier.getVoltage();
        // Unlike forTier, the voltage floor is the tier's own voltage, the signal must carry the
        // tier's full amperage, and the purity and stability floors are raised to at least 0.8 and
        // 0.85. The frequency floor is half the ceiling by integer division, so a ceiling of 101
        // gives 50; because evaluate refuses below half the floor, a DC signal at 0 Hz is refused
        // whenever that floor is above zero.
        return new Builder()
                .tier(tier)
                .voltageRange(baseV, tier == VoltageTier.OV ? Long.MAX_VALUE : baseV * 4 - 1)
                .minAmperage(tier.getMaxAmperage())
                .frequencyRange(tier.getFrequencyCeiling() / 2,
                        tier.getFrequencyCeiling())
                .requiredWaveform(waveform)
                .minQuality(minQuality)
                .minWaveformPurity(Math.max(tier.getMinWaveformPurity(), 0.8))
                .minStability(Math.max(tier.getStabilityThreshold(), 0.85))
                .powerConsumption(tier.getMaxPower())
                .heatTolerance(tier.getHeatTolerance())
                .build();
    }

    /** Builder for IEURequirement. */
    public static class Builder
    {
        /**
         * These defaults form a permissive requirement: any voltage up to Long.MAX_VALUE, any
         * frequency, any waveform, at least CRUDE_AC quality and no purity or stability floor. A
         * signal built with IEUSignature's builder defaults evaluates to PERFECT against it.
         */
        private VoltageTier tier = VoltageTier.LV;
        private long minVoltage = 0;
        private long maxVoltage = Long.MAX_VALUE;
        private int minAmperage = 1;
        private int minFrequency = 0;
        private int maxFrequency = Integer.MAX_VALUE;
        private Waveform requiredWaveform = null;
        private EnergyQuality minQuality = EnergyQuality.CRUDE_AC;
        private double minWaveformPurity = 0.0;
        private double minStability = 0.0;
        private long powerConsumption = 32;
        private long heatTolerance = 200;

        public Builder tier(VoltageTier t)
        {
            this.tier = t;
            return this;
        }

        /**
         * Both bounds are inclusive: evaluate explodes only above max and refuses only below min.
         */
        public Builder voltageRange(long min, long max)
        {
            this.minVoltage = min;
            this.maxVoltage = max;
            return this;
        }

        public Builder minAmperage(int a)
        {
            this.minAmperage = a;
            return this;
        }

        /**
         * Inclusive bounds; evaluate degrades a signal outside them and refuses it only when it is
         * off by more than a factor of two.
         */
        public Builder frequencyRange(int min, int max)
        {
            this.minFrequency = min;
            this.maxFrequency = max;
            return this;
        }

        public Builder requiredWaveform(Waveform w)
        {
            this.requiredWaveform = w;
            return this;
        }

        public Builder minQuality(EnergyQuality q)
        {
            this.minQuality = q;
            return this;
        }

        public Builder minWaveformPurity(double p)
        {
            this.minWaveformPurity = p;
            return this;
        }

        public Builder minStability(double s)
        {
            this.minStability = s;
            return this;
        }

        public Builder powerConsumption(long p)
        {
            this.powerConsumption = p;
            return this;
        }

        public Builder heatTolerance(long h)
        {
            this.heatTolerance = h;
            return this;
        }

        /**
         * Each call creates a new instance from the current builder state, so one builder can
         * produce several requirements.
         */
        public IEURequirement build()
        {
            return new IEURequirement(this);
        }
    }
}
