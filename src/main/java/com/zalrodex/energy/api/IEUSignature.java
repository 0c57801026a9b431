package com.zalrodex.energy.api;

import net.minecraft.nbt.CompoundTag;

/**
 * Immutable energy signature — a rich description of electrical energy that
 * goes far beyond simple watts: voltage, amperage, frequency, waveform,
 * quality, purity, stability and heat.
 *
 * <p>Signals are <strong>NOT</strong> freely convertible. A wrong waveform,
 * low stability, or missing quality level results in reduced output, increased
 * heat, refused operation, or explosion.
 *
 * @see MatchResult
 * @see IEURequirement
 */
public final class IEUSignature
{
    private final long voltage;
    private final int amperage;
    private final int frequency;
    private final Waveform waveform;
    private final EnergyQuality quality;
    private final double waveformPurity;
    private final double stability;
    private final long heatPerTick;

    /**
     * Every instance goes through Builder, including those from transmitThrough and withAmperage,
     * so build()'s checks apply to derived signals too.
     */
    private IEUSignature(Builder builder)
    {
        this.voltage = builder.voltage;
        this.amperage = builder.amperage;
        this.frequency = builder.frequency;
        this.waveform = builder.waveform;
        this.quality = builder.quality;
        this.waveformPurity = builder.waveformPurity;
        this.stability = builder.stability;
        this.heatPerTick = builder.heatPerTick;
    }

    public long getVoltage()
    {
        return voltage;
    }

    public int getAmperage()
    {
        return amperage;
    }

    public int getFrequency()
    {
        return frequency;
    }

    public Waveform getWaveform()
    {
        return waveform;
    }

    public EnergyQuality getQuality()
    {
        return quality;
    }

    public double getWaveformPurity()
    {
        return waveformPurity;
    }

    public double getStability()
    {
        return stability;
    }

    public long getHeatPerTick()
    {
        return heatPerTick;
    }

    /**
     * Base power in one operation = voltage * amperage.
     *
     * @return power per operation in IEU
     */
    public long getPower()
    {
        // The product is computed in long: 512 V at 2 A gives 1024. A product past the long range,
        // such as the omega signal's, caps at Long.MAX_VALUE as VoltageTier.getMaxPower does for OV.
        return voltage > Long.MAX_VALUE / amperage ? Long.MAX_VALUE : voltage * amperage;
    }

    /**
     * Whether this signal represents DC (frequency == 0).
     *
     * @return true if DC
     */
    public boolean isDC()
    {
        // DC is judged by frequency alone, whatever the waveform.
        return frequency == 0;
    }

    /**
     * The voltage tier this signal falls into.
     *
     * @return VoltageTier
     */
    public VoltageTier getTier()
    {
        return VoltageTier.forVoltage(voltage);
    }

    /**
     * Create a new signature adjusted for transmission loss.
     *
     * @param resistiveLoss  voltage lost to resistance
     * @param distortionFactor purity loss
     * @param instabilityFactor stability reduction
     * @return degraded IEUSignature
     */
    public IEUSignature transmitThrough(long resistiveLoss,
                                        double distortionFactor,
                                        double instabilityFactor)
    {
        // Clamped at 0 so that heavy loss cannot make build() reject a negative voltage.
        long newVoltage = Math.max(0, this.voltage - resistiveLoss);
        double newPurity = Math.max(0.0, this.waveformPurity - distortionFactor);
        double newStability = Math.max(0.0, this.stability - instabilityFactor);

        // Heat generated from resistance: P_loss = I^2 * R
        long additionalHeat = (long) (this.amperage * this.amperage
                * resistiveLoss * 0.01); // I^2 * R where R is proportional to loss

        // Example: 2 A through a loss of 50 adds 2*2*50*0.01 = 2 heat. At 1 A, a loss of 32 adds
        // 0.32, which truncates to 0.
        long newHeat = this.heatPerTick + additionalHeat;

        // Quality drops at most one step per call, and only when purity has fallen below half the
        // waveform's base purity. With a base purity of 0.9 the threshold is 0.45.
        EnergyQuality newQuality = newPurity < this.waveform.getBasePurity() * 0.5
                ? this.quality.degrade(0.1) : this.quality;

        return new Builder()
                .voltage(newVoltage)
                .amperage(this.amperage)
                .frequency(this.frequency)
                .waveform(this.waveform)
                .quality(newQuality)
                .waveformPurity(newPurity)
                .stability(newStability)
                .heatPerTick(newHeat)
                .build();
    }

    /**
     * Create a new signature with only amperage adjusted.
     *
     * @param newAmperage new amperage value
     * @return a new IEUSignature with updated amperage
     */
    public IEUSignature withAmperage(int newAmperage)
    {
        // A new amperage of 0 or less makes build() throw IllegalStateException.
        return new Builder()
                .voltage(this.voltage)
                .amperage(newAmperage)
                .frequency(this.frequency)
                .waveform(this.waveform)
                .quality(this.quality)
                .waveformPurity(this.waveformPurity)
                .stability(this.stability)
                .heatPerTick(this.heatPerTick)
                .build();
    }

    /**
     * Match this signature against a machine requirement and produce a result.
     */
    public MatchResult matches(IEURequirement requirement)
    {
        return MatchResult.evaluate(this, requirement);
    }

    /** Serialize to a NBT compound tag. */
    public CompoundTag toNBT()
    {
        CompoundTag tag = new CompoundTag();
        // Keys must match those read in fromNBT. Enums are stored by name(), not getId(), so
        // renaming a constant breaks reading saved data.
        tag.m_128356_("voltage", voltage);
        tag.m_128405_("amperage", amperage);
        tag.m_128405_("frequency", frequency);
        tag.m_128359_("waveform", waveform.name());
        tag.m_128359_("quality", quality.name());
        tag.m_128347_("waveformPurity", waveformPurity);
        tag.m_128347_("stability", stability);
        tag.m_128356_("heatPerTick", heatPerTick);
        return tag;
    }

    /** Deserialize from NBT. */
    public static IEUSignature fromNBT(CompoundTag tag)
    {
        // A stored name with no matching constant makes valueOf throw IllegalArgumentException. A
        // stored amperage of 0 or less makes build() throw.
        return new Builder()
                .voltage(tag.m_128454_("voltage"))
                .amperage(tag.m_128451_("amperage"))
                .frequency(tag.m_128451_("frequency"))
                .waveform(Waveform.valueOf(tag.m_128461_("waveform")))
                .quality(EnergyQuality.valueOf(tag.m_128461_("quality")))
                .waveformPurity(tag.m_128459_("waveformPurity"))
                .stability(tag.m_128459_("stability"))
                .heatPerTick(tag.m_128454_("heatPerTick"))
                .build();
    }

    @Override
    public String toString()
    {
        return String.format("IEUSignature[%s, %dV, %dA, %dHz, %s, purity=%.2f, stab=%.2f, Q=%s]",
                getTier(), voltage, amperage, frequency, waveform.getId(),
                waveformPurity, stability, quality.getId());
    }

    /** Builder for IEUSignature. */
    public static class Builder
    {
        /**
         * The defaults describe a 32 V, 1 A, 50 Hz sine signal at CRUDE_AC, with full stability
         * and no heat.
         */
        private long voltage = 32;
        private int amperage = 1;
        private int frequency = 50; // AC by default
        private Waveform waveform = Waveform.SINE;
        private EnergyQuality quality = EnergyQuality.CRUDE_AC;
        private double waveformPurity = 0.85;
        private double stability = 1.0;
        private long heatPerTick = 0;

        public Builder voltage(long v)
        {
            this.voltage = v;
            return this;
        }

        public Builder amperage(int a)
        {
            this.amperage = a;
            return this;
        }

        public Builder frequency(int f)
        {
            this.frequency = f;
            return this;
        }

        public Builder waveform(Waveform w)
        {
            this.waveform = w;
            return this;
        }

        public Builder quality(EnergyQuality q)
        {
            this.quality = q;
            return this;
        }

        public Builder waveformPurity(double p)
        {
            this.waveformPurity = p;
            return this;
        }

        public Builder stability(double s)
        {
            this.stability = s;
            return this;
        }

        public Builder heatPerTick(long h)
        {
            this.heatPerTick = h;
            return this;
        }

        public Builder tier(VoltageTier tier)
        {
            // tier() overwrites voltage, amperage, frequency and purity, but not waveform,
            // quality, stability or heat. Call it first. plasmaArc sets frequency after tier(), so
            // 100000 Hz survives. Calling tier() after dc() would replace the DC frequency and
            // purity while keeping the DC waveform.
            this.voltage = tier.getVoltage();
            this.amperage = tier.getMaxAmperage();
            this.frequency = tier.getFrequencyCeiling();
            this.waveformPurity = tier.getMinWaveformPurity();
            return this;
        }

        public Builder dc()
        {
            // All DC traits are set together, so isDC() and the waveform agree.
            this.frequency = 0;
            this.waveform = Waveform.DC;
            this.quality = EnergyQuality.DIRTY_DC;
            this.waveformPurity = Waveform.DC.getBasePurity();
            return this;
        }

        public IEUSignature build()
        {
            // A voltage of 0 is allowed, but amperage must be at least 1. No other field is
            // checked.
            if (voltage < 0)
            {
                throw new IllegalStateException("Voltage cannot be negative");
            }
            if (amperage <= 0)
            {
                throw new IllegalStateException("Amperage must be positive");
            }
            return new IEUSignature(this);
        }
    }

    /**
     * Create a basic IEUSignature for a standard LV power source.
     */
    public static IEUSignature basicLV()
    {
        return new Builder()
                .tier(VoltageTier.LV)
                .waveform(Waveform.SINE)
                .quality(EnergyQuality.CRUDE_AC)
                .build();
    }

    /**
     * Create a steam/combustion DC signal.
     */
    public static IEUSignature steamDC()
    {
        // tier() must come before dc(), or the tier's frequency ceiling would replace the 0 Hz.
        return new Builder()
                .tier(VoltageTier.ULV)
                .dc()
                .quality(EnergyQuality.DIRTY_DC)
                .stability(0.7)
                .build();
    }

    /**
     * Create a clean industrial AC signal at the given tier.
     */
    public static IEUSignature industrialAC(VoltageTier tier)
    {
        // The explicit purity replaces the tier's minimum purity set by tier().
        return new Builder()
                .tier(tier)
                .waveform(Waveform.SINE)
                .quality(EnergyQuality.INDUSTRIAL)
                .waveformPurity(0.85)
                .stability(0.95)
                .build();
    }

    /**
     * Create a high-frequency exotic signal for plasma arcs.
     */
    public static IEUSignature plasmaArc(VoltageTier tier)
    {
        return new Builder()
                .tier(tier)
                .waveform(Waveform.SQUARE)
                .frequency(100_000)
                .quality(EnergyQuality.EXOTIC)
                .waveformPurity(0.6)
                .stability(0.75)
                .build();
    }

    /**
     * Create a perfect omega signal at the OV tier.
     */
    public static IEUSignature omega()
    {
        return new Builder()
                .tier(VoltageTier.OV)
                .waveform(Waveform.OMEGA)
                .quality(EnergyQuality.OMEGA)
                .waveformPurity(1.0)
                .stability(1.0)
                .build();
    }
}
