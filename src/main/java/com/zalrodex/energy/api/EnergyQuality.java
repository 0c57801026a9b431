package com.zalrodex.energy.api;

/**
 * Describes the quality of electrical energy delivered to or extracted from a
 * machine.  Machines may require a minimum quality level to operate at full
 * capacity; lower quality causes efficiency losses or total refusal.
 *
 * @see IEUSignature
 */
public enum EnergyQuality
{
    /** Raw, unfiltered DC power (steam turbines, combustion). */
    DIRTY_DC("DIRTY_DC", "Dirty DC", 0.0, VoltageTier.ULV,
            "Raw unfiltered DC from steam/combustion. Causes heat and instability."),

    /** Crude AC — basic alternating current without regulation. */
    CRUDE_AC("CRUDE_AC", "Crude AC", 0.15, VoltageTier.LV,
            "Basic alternating current, unrefined. Early industrial machines accept this."),

    /** Refined AC — filtered and regulated. */
    REFINED_AC("REFINED_AC", "Refined AC", 0.3, VoltageTier.MV,
            "Filtered and regulated AC. Standard mid-game quality."),

    /** Clean AC — low harmonic distortion, stable. */
    CLEAN_AC("CLEAN_AC", "Clean AC", 0.45, VoltageTier.HV,
            "Low-harmonic industrial AC. Required for precision machines."),

    /** Industrial grade — high stability, tight regulation. */
    INDUSTRIAL("INDUSTRIAL", "Industrial Grade", 0.55, VoltageTier.EV,
            "Full industrial standard. EV+ machines require at minimum this."),

    /** Precision grade — minimal noise, high purity. */
    PRECISION("PRECISION", "Precision Grade", 0.65, VoltageTier.IV,
            "Tightly regulated, low-noise power. For sensitive electronics fabrication."),

    /** Quantum grade — requires quantum stabilization. */
    QUANTUM("QUANTUM", "Quantum Grade", 0.75, VoltageTier.ZPM,
            "Quantum-stabilized energy. Required for ZPM+ tier devices."),

    /** Exotic grade — exotic or dimensional energy. */
    EXOTIC("EXOTIC", "Exotic Grade", 0.85, VoltageTier.UV,
            "Energy from exotic/dimensional sources. Required for UV+ operations."),

    /** Paradox stabilized — paradox-phase energy made usable. */
    PARADOX("PARADOX", "Paradox Stabilized", 0.9, VoltageTier.UIV,
            "Paradox-phase energy, stabilized enough to be usable. Highly dangerous."),

    /** Omega coherent — perfect quality. */
    OMEGA("OMEGA", "Omega Coherent", 1.0, VoltageTier.OV,
            "Perfectly coherent, universe-grade energy. The final form.");

    private final String id;
    private final String displayName;
    /**
     * Values rise with declaration order from 0.0 (DIRTY_DC) to 1.0 (OMEGA). efficiencyFor,
     * degrade and forValue compare these numbers, so changing one shifts which constant those
     * methods return.
     */
    private final double value;
    private final VoltageTier minTier;
    private final String description;

    EnergyQuality(String id, String displayName, double value,
                  VoltageTier minTier, String description)
    {
        this.id = id;
        this.displayName = displayName;
        this.value = value;
        this.minTier = minTier;
        this.description = description;
    }

    public String getId() { return id; }
    public String getDisplayName() { return displayName; }
    public double getValue() { return value; }
    public VoltageTier getMinTier() { return minTier; }
    public String getDescription() { return description; }

    /**
     * Whether this energy quality is sufficient to satisfy a requirement.
     *
     * @param required the minimum quality needed
     * @return true if this quality meets or exceeds the requirement
     */
    public boolean meets(EnergyQuality required)
    {
        return this.value >= required.value;
    }

    /**
     * The efficiency multiplier this quality provides against a requirement.
     * Returns 1.0 if the requirement is met, otherwise the squared ratio of
     * the two quality values.
     *
     * @param required the minimum quality needed
     * @return efficiency multiplier [0.0, 1.0]
     */
    public double efficiencyFor(EnergyQuality required)
    {
        // This branch also covers a DIRTY_DC requirement, so its value of 0.0 is never used as a
        // divisor.
        if (this.value >= required.value)
        {
            return 1.0;
        }
        // The ratio is squared, so shortfalls cost a lot. CRUDE_AC (0.15) against REFINED_AC (0.3)
        // gives ratio 0.5 and efficiency 0.25. DIRTY_DC against any higher requirement gives 0.
        double ratio = this.value / required.value;
        return Math.max(0.0, ratio * ratio);
    }

    /**
     * Degrade this quality by a given amount.
     *
     * @param amount how much to degrade, 0.0 to 1.0
     * @return the degraded quality, clamped to DIRTY_DC minimum
     */
    public EnergyQuality degrade(double amount)
    {
        // Example: CLEAN_AC (0.45) degraded by 0.1 lands at about 0.35 and maps down to REFINED_AC
        // (0.3). The result never rounds up to the next constant.
        double newValue = Math.max(0.0, this.value - amount);
        // Find the highest quality whose value is <= newValue.
        EnergyQuality best = DIRTY_DC;
        // The result depends on the comparison with best.value, not on loop order, so the highest
        // match is kept even if constants are reordered.
        for (EnergyQuality q : values())
        {
            if (q.value <= newValue && q.value >= best.value)
            {
                best = q;
            }
        }
        return best;
    }

    /**
     * Resolve the quality tier for a given energy value.
     *
     * @param value a value in [0.0, 1.0]
     * @return the best-matching EnergyQuality
     */
    public static EnergyQuality forValue(double value)
    {
        // Rounds down, so 0.5 resolves to CLEAN_AC (0.45). Anything below 0.0 gives DIRTY_DC and
        // anything above 1.0 gives OMEGA.
        EnergyQuality best = DIRTY_DC;
        for (EnergyQuality q : values())
        {
            if (q.value <= value && q.value >= best.value)
            {
                best = q;
            }
        }
        return best;
    }

    @Override
    public String toString()
    {
        return displayName;
    }
}
