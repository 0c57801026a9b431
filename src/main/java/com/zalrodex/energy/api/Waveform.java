package com.zalrodex.energy.api;

/**
 * Waveform types that define the shape and character of electrical signals.
 * Each waveform has a base purity rating.
 */
public enum Waveform {

    /**
     * Declaration order matters because compatibilityWith() uses ordinal distance, so reordering
     * or inserting constants changes compatibility values.
     */
    DC("DC", "Direct Current", 0.5, VoltageTier.ULV,
        "Constant unidirectional flow. Dirty, simple. Early-game steam and basic generators."),

    SINE("SINE", "Sine Wave AC", 0.85, VoltageTier.LV,
        "Smooth oscillating AC. Standard industrial power. Most common mid-game waveform."),

    SQUARE("SQ", "Square Wave", 0.6, VoltageTier.MV,
        "Abrupt on/off AC. Used by plasma arcs and magnetic coils. High harmonic distortion."),

    SAWTOOTH("SAW", "Sawtooth Wave", 0.55, VoltageTier.HV,
        "Linear ramp AC. Used in specialized motors and frequency converters."),

    PULSE("PLS", "Pulse Wave", 0.45, VoltageTier.EV,
        "Variable duty-cycle pulses. Paradox engines and unstable exotic generators."),

    QUANTUM_SINE("QSIN", "Quantum Sine", 0.95, VoltageTier.ZPM,
        "Quantum-stabilized sine. Ultra-pure, required for ZPM+ fabrication machines."),

    EXOTIC("EXO", "Exotic Waveform", 0.70, VoltageTier.UV,
        "Non-standard exotic waveform from dimensional or void energy sources."),

    PARADOX("PAR", "Paradox Waveform", 0.30, VoltageTier.UIV,
        "Unstable, self-contradictory signal. Extreme power with extreme instability."),

    OMEGA("ΩWV", "Omega Coherent", 1.0, VoltageTier.OV,
        "Perfectly coherent signal. Only Omega reactors produce this.");

    private final String id;
    private final String displayName;
    private final double basePurity;
    private final VoltageTier minTier;
    private final String description;

    Waveform(String id, String displayName, double basePurity, VoltageTier minTier, String description) {
        this.id = id;
        this.displayName = displayName;
        this.basePurity = basePurity;
        this.minTier = minTier;
        this.description = description;
    }

    public String getId() { return id; }
    public String getDisplayName() { return displayName; }
    public double getBasePurity() { return basePurity; }
    public VoltageTier getMinTier() { return minTier; }
    public String getDescription() { return description; }

    /**
     * Returns compatibility factor between this waveform and a required one.
     * 1.0 = perfect match, 0.0 = incompatible.
     */
    public double compatibilityWith(Waveform required) {
        // Checks run in order. An exact match wins first, and DC supplying any other waveform
        // always gets 0.3, even OMEGA.
        if (this == required) return 1.0;
        // DC is always inefficient but usable by anything
        if (this == DC) return 0.3;
        // SINE can be converted to QUANTUM_SINE with losses
        if (this == SINE && required == QUANTUM_SINE) return 0.6;
        // This is asymmetric: QUANTUM_SINE feeding SINE gets 0.85, while SINE feeding QUANTUM_SINE
        // gets only 0.6.
        if (this == QUANTUM_SINE && required == SINE) return 0.85;
        // PARADOX cannot safely handle OMEGA
        if ((this == PARADOX && required == OMEGA) || (this == OMEGA && required == PARADOX)) return 0.0;
        // Default: lose 25% compatibility per step of distance between waveforms
        int dist = Math.abs(this.ordinal() - required.ordinal());
        // Each step of ordinal distance costs 0.25, e.g. SINE to SAWTOOTH is 2 steps, giving 0.5.
        // Four or more steps clamp to 0.0. PARADOX and OMEGA are adjacent, so without the check
        // above they would get 0.75.
        return Math.max(0.0, 1.0 - (dist * 0.25));
    }

    /**
     * The comparison is inclusive. A factor equal to minEfficiency passes, and a minEfficiency of
     * 0.0 accepts every pair.
     */
    public boolean isCompatible(Waveform required, double minEfficiency) {
        return compatibilityWith(required) >= minEfficiency;
    }

    @Override
    public String toString() { return displayName; }
}
