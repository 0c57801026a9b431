package com.zalrodex.energy.api;

/**
 * Voltage tiers from ULV (8V) to ΩV (9.2e18V).
 * Each tier defines a 4x voltage multiplier over the previous.
 *
 * Exceeding a machine's rated tier by more than one tier causes explosion.
 */
public enum VoltageTier {

    // Standard tiers
    ULV ("ULV",  8L,              1,    50,    0.0,  0.0,  100,    0.0),
    /**
     * Declaration order is relied on. ordinal() drives next(), previous(), wouldExplode() and
     * forVoltage(), so each voltage must be 4x the one above it, e.g. LV 32 = 4 × ULV 8.
     */
    LV  ("LV",   32L,             1,    50,    0.1,  0.1,  200,    0.1),
    MV  ("MV",   128L,            2,    60,    0.2,  0.2,  400,    0.2),
    HV  ("HV",   512L,            2,    60,    0.3,  0.3,  800,    0.3),
    EV  ("EV",   2048L,           4,    400,   0.4,  0.4,  1600,   0.4),
    IV  ("IV",   8192L,           4,    400,   0.5,  0.5,  3200,   0.5),
    LuV ("LuV",  32768L,          8,    1000,  0.55, 0.55, 6400,   0.55),
    ZPM ("ZPM",  131072L,         8,    1000,  0.6,  0.6,  12800,  0.6),
    UV  ("UV",   524288L,         16,   10000, 0.65, 0.65, 25600,  0.65),

    // Extended tiers
    UMV ("UMV",  2097152L,        16,   10000, 0.7,  0.7,  51200,  0.7),
    UHV ("UHV",  8388608L,        32,   100000,0.75, 0.75, 102400, 0.75),
    UEV ("UEV",  33554432L,       32,   100000,0.8,  0.8,  204800, 0.8),
    UIV ("UIV",  134217728L,      64,   1000000,0.85,0.85, 409600, 0.85),
    ULuV("ULuV", 536870912L,      64,   1000000,0.9, 0.9,  819200, 0.9),
    UPM ("UPM",  2147483648L,     128,  10000000,0.95,0.95,1638400,0.95),

    // Omega tier
    OV  ("ΩV",   Long.MAX_VALUE,  256,  Integer.MAX_VALUE, 1.0, 1.0, Long.MAX_VALUE, 1.0);

    private final String displayName;
    private final long voltage;
    private final int maxAmperage;
    private final int frequencyCeiling;
    private final double minWaveformPurity;   // 0.0 – 1.0
    private final double minEnergyQuality;    // 0.0 – 1.0
    private final long heatTolerance;
    private final double stabilityThreshold;  // 0.0 – 1.0

    VoltageTier(String displayName, long voltage, int maxAmperage,
                int frequencyCeiling, double minWaveformPurity,
                double minEnergyQuality, long heatTolerance, double stabilityThreshold) {
        this.displayName = displayName;
        this.voltage = voltage;
        this.maxAmperage = maxAmperage;
        this.frequencyCeiling = frequencyCeiling;
        this.minWaveformPurity = minWaveformPurity;
        this.minEnergyQuality = minEnergyQuality;
        this.heatTolerance = heatTolerance;
        this.stabilityThreshold = stabilityThreshold;
    }

    public String getDisplayName() { return displayName; }
    public long getVoltage() { return voltage; }
    public int getMaxAmperage() { return maxAmperage; }
    public int getFrequencyCeiling() { return frequencyCeiling; }
    public double getMinWaveformPurity() { return minWaveformPurity; }
    public double getMinEnergyQuality() { return minEnergyQuality; }
    public long getHeatTolerance() { return heatTolerance; }
    public double getStabilityThreshold() { return stabilityThreshold; }

    /** Maximum power output at this tier: voltage × amperage */
    public long getMaxPower() {
        // OV is handled separately because Long.MAX_VALUE × 256 would overflow a long.
        if (this == OV) return Long.MAX_VALUE;
        // The multiply is done in long; the largest finite case is UPM, 2147483648 × 128 = 2^38.
        return voltage * maxAmperage;
    }

    /** Next tier up, or itself if OV */
    public VoltageTier next() {
        int i = ordinal() + 1;
        // At the top tier this returns OV itself rather than failing.
        return i < values().length ? values()[i] : this;
    }

    /** Previous tier down, or itself if ULV */
    public VoltageTier previous() {
        int i = ordinal() - 1;
        return i >= 0 ? values()[i] : this;
    }

    /** Find the minimum tier capable of handling the given base voltage */
    public static VoltageTier forVoltage(long voltage) {
        // Scans in ascending order and returns the first tier at or above the voltage, e.g. 100
        // gives MV (128), and zero or negative gives ULV.
        for (VoltageTier t : values()) {
            if (t.voltage >= voltage) return t;
        }
        return OV;
    }

    /** Returns true if a wire at this tier would explode a machine at the given tier */
    public boolean wouldExplode(VoltageTier machineTier) {
        // Only a wire more than one tier higher explodes. HV wire into an LV machine is 3 > 2, but
        // MV into LV is not. Lower-tier wires never explode.
        return this.ordinal() > machineTier.ordinal() + 1;
    }

    @Override
    public String toString() { return displayName; }
}
