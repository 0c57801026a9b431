/*
 * Exercises the energy API from its smallest parts up: voltage tiers, waveform and quality tables,
 * signature building, presets, line transmission and NBT storage, then requirements and the match
 * of a signature against a requirement. The match tests pin down four statuses. EXPLOSION is for
 * overvoltage and is checked ahead of the other rules. REFUSED is for misses the machine will not
 * run on. DEGRADED is for smaller misses that multiply efficiency down and add heat, and PERFECT
 * is for everything else. Every test builds its own objects through fresh builders, so the tests
 * share no state and can run in any order.
 */
package com.zalrodex.energy.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class EnergyApiTest {

    /**
     * Each call returns a new builder, so no test sees values that another test set.
     */
    private static IEUSignature.Builder signal() {
        return new IEUSignature.Builder();
    }

    private static IEURequirement.Builder requirement() {
        return new IEURequirement.Builder();
    }

    @Test
    void voltageTiersStepAndCompare() {
        // The expected tiers put 32 at the top of LV and 33 in MV. A negative voltage still yields
        // the lowest tier, ULV, rather than an error.
        assertEquals(VoltageTier.MV, VoltageTier.forVoltage(100));
        assertEquals(VoltageTier.LV, VoltageTier.forVoltage(32));
        assertEquals(VoltageTier.MV, VoltageTier.forVoltage(33));
        assertEquals(VoltageTier.ULV, VoltageTier.forVoltage(-5));
        // next and previous stop at the ends: OV has nothing above it and ULV nothing below, so
        // each returns itself.
        assertEquals(VoltageTier.OV, VoltageTier.OV.next());
        assertEquals(VoltageTier.ULV, VoltageTier.ULV.previous());
        assertEquals(VoltageTier.MV, VoltageTier.LV.next());
        // HV against LV explodes, while MV against LV, the next tier up, does not. ULV against OV
        // does not explode either.
        assertTrue(VoltageTier.HV.wouldExplode(VoltageTier.LV));
        assertFalse(VoltageTier.MV.wouldExplode(VoltageTier.LV));
        assertFalse(VoltageTier.ULV.wouldExplode(VoltageTier.OV));
        // OV's maximum power is expected to be exactly Long.MAX_VALUE. UPM's is 2^31 × 128 = 2^38,
        // computed in long because 2147483648L is a long literal.
        assertEquals(Long.MAX_VALUE, VoltageTier.OV.getMaxPower());
        assertEquals(2147483648L * 128, VoltageTier.UPM.getMaxPower());
    }

    @Test
    void waveformCompatibilityFollowsItsRules() {
        // compatibilityWith is not symmetric: SINE toward QUANTUM_SINE gives 0.6 but the reverse
        // gives 0.85. PARADOX and OMEGA give 0 in both directions, and a waveform with itself
        // gives 1.0.
        assertEquals(1.0, Waveform.PULSE.compatibilityWith(Waveform.PULSE));
        assertEquals(0.3, Waveform.DC.compatibilityWith(Waveform.OMEGA));
        assertEquals(0.6, Waveform.SINE.compatibilityWith(Waveform.QUANTUM_SINE));
        assertEquals(0.85, Waveform.QUANTUM_SINE.compatibilityWith(Waveform.SINE));
        assertEquals(0.0, Waveform.PARADOX.compatibilityWith(Waveform.OMEGA));
        assertEquals(0.0, Waveform.OMEGA.compatibilityWith(Waveform.PARADOX));
        assertEquals(0.5, Waveform.SINE.compatibilityWith(Waveform.SAWTOOTH));
        assertEquals(0.0, Waveform.SINE.compatibilityWith(Waveform.EXOTIC));
        // The isCompatible threshold is inclusive: SINE with SAWTOOTH scores exactly 0.5, which
        // passes at 0.5 and fails at 0.51.
        assertTrue(Waveform.SINE.isCompatible(Waveform.SAWTOOTH, 0.5));
        assertFalse(Waveform.SINE.isCompatible(Waveform.SAWTOOTH, 0.51));
    }

    @Test
    void energyQualityMeetsDegradesAndResolves() {
        assertTrue(EnergyQuality.CLEAN_AC.meets(EnergyQuality.REFINED_AC));
        assertFalse(EnergyQuality.CRUDE_AC.meets(EnergyQuality.REFINED_AC));
        // efficiencyFor gives 1.0 for OMEGA serving CRUDE_AC, a fraction (0.25) for CRUDE_AC
        // serving REFINED_AC, and 0 for DIRTY_DC serving CRUDE_AC. The 1e-9 delta absorbs
        // floating-point rounding.
        assertEquals(1.0, EnergyQuality.OMEGA.efficiencyFor(EnergyQuality.CRUDE_AC));
        assertEquals(0.25, EnergyQuality.CRUDE_AC.efficiencyFor(EnergyQuality.REFINED_AC), 1e-9);
        assertEquals(0.0, EnergyQuality.DIRTY_DC.efficiencyFor(EnergyQuality.CRUDE_AC));
        // degrade takes a step size: 0.1 takes CLEAN_AC to REFINED_AC, and 0.5 takes CRUDE_AC all
        // the way to DIRTY_DC.
        assertEquals(EnergyQuality.REFINED_AC, EnergyQuality.CLEAN_AC.degrade(0.1));
        assertEquals(EnergyQuality.DIRTY_DC, EnergyQuality.CRUDE_AC.degrade(0.5));
        assertEquals(EnergyQuality.CLEAN_AC, EnergyQuality.forValue(0.5));
        // forValue clamps instead of throwing: -1 gives DIRTY_DC and 2 gives OMEGA.
        assertEquals(EnergyQuality.DIRTY_DC, EnergyQuality.forValue(-1));
        assertEquals(EnergyQuality.OMEGA, EnergyQuality.forValue(2));
    }

    @Test
    void signatureBuilderRefusesNegativeVoltageAndNoAmperage() {
        // Voltage 0 is accepted, but a negative voltage or zero amperage ends in
        // IllegalStateException. withAmperage applies the same amperage rule to an existing
        // signature.
        assertEquals(0, signal().voltage(0).build().getVoltage());
        assertThrows(IllegalStateException.class, () -> signal().voltage(-1).build());
        assertThrows(IllegalStateException.class, () -> signal().amperage(0).build());
        assertThrows(IllegalStateException.class, () -> IEUSignature.basicLV().withAmperage(0));
    }

    @Test
    void presetsCarryTheirTiersAndTraits() {
        IEUSignature lv = IEUSignature.basicLV();
        assertEquals(32, lv.getVoltage());
        assertEquals(50, lv.getFrequency());
        assertEquals(0.1, lv.getWaveformPurity());
        assertEquals(VoltageTier.LV, lv.getTier());

        IEUSignature steam = IEUSignature.steamDC();
        assertTrue(steam.isDC());
        assertEquals(8, steam.getVoltage());
        assertEquals(Waveform.DC, steam.getWaveform());
        assertEquals(EnergyQuality.DIRTY_DC, steam.getQuality());
        assertEquals(0.7, steam.getStability());

        IEUSignature mv = IEUSignature.industrialAC(VoltageTier.MV);
        assertEquals(128, mv.getVoltage());
        assertEquals(2, mv.getAmperage());
        // Power here is voltage times amperage: 128 V × 2 A = 256.
        assertEquals(256, mv.getPower());
        assertEquals(0.85, mv.getWaveformPurity());

        IEUSignature arc = IEUSignature.plasmaArc(VoltageTier.EV);
        assertEquals(100_000, arc.getFrequency());
        assertEquals(Waveform.SQUARE, arc.getWaveform());

        // omega sits in the top tier OV, and its power is expected to be exactly Long.MAX_VALUE.
        assertEquals(VoltageTier.OV, IEUSignature.omega().getTier());
        assertEquals(Long.MAX_VALUE, IEUSignature.omega().getPower());
    }

    @Test
    void transmissionLosesVoltagePurityAndStabilityAndAddsHeat() {
        IEUSignature mv = IEUSignature.industrialAC(VoltageTier.MV);
        // The expected values read as voltage 128 − 50 = 78 and purity 0.85 − 0.1 = 0.75. Amperage
        // stays 2, two heat per tick is added and quality falls to INDUSTRIAL.
        IEUSignature out = mv.transmitThrough(50, 0.1, 0.05);
        assertEquals(78, out.getVoltage());
        assertEquals(0.75, out.getWaveformPurity(), 1e-9);
        assertEquals(0.9, out.getStability(), 1e-9);
        assertEquals(2, out.getHeatPerTick());
        assertEquals(EnergyQuality.INDUSTRIAL, out.getQuality());
        assertEquals(2, out.getAmperage());

        // Losses larger than what is there stop at zero: 1000 taken off 128 volts leaves 0, not a
        // negative voltage, and stability ends at 0.0.
        IEUSignature ruined = mv.transmitThrough(1000, 0.5, 2.0);
        assertEquals(0, ruined.getVoltage());
        assertEquals(0.0, ruined.getStability());
        assertEquals(EnergyQuality.CLEAN_AC, ruined.getQuality());

        // withAmperage gives a signature with the new amperage and with mv's voltage and quality.
        IEUSignature three = mv.withAmperage(3);
        assertEquals(3, three.getAmperage());
        assertEquals(mv.getVoltage(), three.getVoltage());
        assertEquals(mv.getQuality(), three.getQuality());
    }

    @Test
    void signatureSurvivesAnNbtRoundTrip() {
        // Transmitting first means the round trip covers a signature changed by transmission, not
        // only a preset. toString equality serves as a whole-signature comparison, and heat and
        // purity are also checked on their own.
        IEUSignature sig = IEUSignature.plasmaArc(VoltageTier.EV).transmitThrough(100, 0.1, 0.1);
        IEUSignature back = IEUSignature.fromNBT(sig.toNBT());
        assertEquals(sig.toString(), back.toString());
        assertEquals(sig.getHeatPerTick(), back.getHeatPerTick());
        assertEquals(sig.getWaveformPurity(), back.getWaveformPurity());

        // fromNBT must reject the unknown waveform name TRIANGLE with IllegalArgumentException.
        CompoundTag bad = sig.toNBT();
        bad.m_128359_("waveform", "TRIANGLE");
        assertThrows(IllegalArgumentException.class, () -> IEUSignature.fromNBT(bad));
    }

    @Test
    void requirementsForATierAndStrictOnes() {
        // forTier(LV) spans 8 to 127 volts, which is 32 / 4 up to 4 × 32 − 1. It accepts 0 to 50
        // Hz, has a null required waveform and minimum quality DIRTY_DC, consumes 32 and tolerates
        // 200 heat.
        IEURequirement lv = IEURequirement.forTier(VoltageTier.LV);
        assertEquals(8, lv.getMinVoltage());
        assertEquals(127, lv.getMaxVoltage());
        assertEquals(0, lv.getMinFrequency());
        assertEquals(50, lv.getMaxFrequency());
        assertNull(lv.getRequiredWaveform());
        assertEquals(EnergyQuality.DIRTY_DC, lv.getMinQuality());
        assertEquals(32, lv.getPowerConsumption());
        assertEquals(200, lv.getHeatTolerance());
        // The ULV requirement starts at the same 8 volts as the LV one.
        assertEquals(8, IEURequirement.forTier(VoltageTier.ULV).getMinVoltage());

        // strict(EV) runs from 2048 to 8191 volts and needs at least 4 amps. 8191 = 4 × 2048 − 1,
        // and the consumption 8192 = 2048 × 4 is the voltage floor times the amperage floor.
        IEURequirement ev = IEURequirement.strict(VoltageTier.EV, Waveform.SINE, EnergyQuality.INDUSTRIAL);
        assertEquals(2048, ev.getMinVoltage());
        assertEquals(8191, ev.getMaxVoltage());
        assertEquals(4, ev.getMinAmperage());
        assertEquals(200, ev.getMinFrequency());
        assertEquals(400, ev.getMaxFrequency());
        assertEquals(0.8, ev.getMinWaveformPurity());
        assertEquals(0.85, ev.getMinStability());
        assertEquals(8192, ev.getPowerConsumption());

        // At OV the voltage ceiling and the strict consumption are expected to stop at
        // Long.MAX_VALUE. omega still matches PERFECT against both the plain and the strict OV
        // requirement.
        IEURequirement ov = IEURequirement.forTier(VoltageTier.OV);
        assertEquals(Long.MAX_VALUE, ov.getMaxVoltage());
        assertEquals(MatchResult.Status.PERFECT, IEUSignature.omega().matches(ov).getStatus());
        IEURequirement strictOv = IEURequirement.strict(VoltageTier.OV, Waveform.OMEGA, EnergyQuality.OMEGA);
        assertEquals(Long.MAX_VALUE, strictOv.getPowerConsumption());
        assertEquals(MatchResult.Status.PERFECT, IEUSignature.omega().matches(strictOv).getStatus());
    }

    @Test
    void matchingIsPerfectOnlyWithNoPenalty() {
        // basicLV against forTier(LV) is the baseline: full efficiency, no heat and no reasons.
        MatchResult perfect = IEUSignature.basicLV().matches(IEURequirement.forTier(VoltageTier.LV));
        assertEquals(MatchResult.Status.PERFECT, perfect.getStatus());
        assertEquals(1.0, perfect.getEfficiency());
        assertEquals(0, perfect.getHeatGenerated());
        assertTrue(perfect.getReasons().isEmpty());

        // Heat the signature carries passes through as heatGenerated (7) without lowering the
        // status from PERFECT, so PERFECT means no penalty rather than no heat.
        MatchResult warm = signal().heatPerTick(7).build().matches(requirement().build());
        assertEquals(MatchResult.Status.PERFECT, warm.getStatus());
        assertEquals(7, warm.getHeatGenerated());
    }

    @Test
    void overvoltageExplodesBeforeAnyOtherCheck() {
        IEURequirement lv = IEURequirement.forTier(VoltageTier.LV);
        // Besides voltage 128, one over LV's 127 ceiling, this signal has a 500000 Hz frequency
        // and zero stability that other checks could flag. The single reason and the
        // Long.MAX_VALUE heat show that overvoltage ends matching before those checks are reached.
        MatchResult boom = signal().voltage(128).amperage(1).frequency(500_000).stability(0).build().matches(lv);
        assertEquals(MatchResult.Status.EXPLOSION, boom.getStatus());
        assertTrue(boom.willExplode());
        assertEquals(Long.MAX_VALUE, boom.getHeatGenerated());
        assertEquals(1, boom.getReasons().size());
        // 127, the LV ceiling itself, still runs.
        assertTrue(signal().voltage(127).build().matches(lv).canRun());
    }

    @Test
    void refusalsForVoltageAmperageAndEachFloor() {
        IEURequirement lv = IEURequirement.forTier(VoltageTier.LV);
        // Voltage 7 is one below LV's floor of 8, and falling under the voltage floor refuses
        // rather than degrades.
        assertEquals(MatchResult.Status.REFUSED, signal().voltage(7).build().matches(lv).getStatus());
        IEURequirement ev = IEURequirement.strict(VoltageTier.EV, Waveform.SINE, EnergyQuality.INDUSTRIAL);
        // Amperage 3 against EV's minimum of 4 refuses, even though the voltage fits.
        assertEquals(MatchResult.Status.REFUSED, signal().voltage(2048).amperage(3).build().matches(ev).getStatus());

        // With an ideal range of 60 to 100 Hz, 29 and 250 lie far enough out to refuse, while 45
        // only degrades (next test). A DC signal is refused here too.
        IEURequirement freq = requirement().frequencyRange(60, 100).build();
        assertEquals(MatchResult.Status.REFUSED, signal().frequency(29).build().matches(freq).getStatus());
        assertEquals(MatchResult.Status.REFUSED, signal().dc().quality(EnergyQuality.CRUDE_AC).build().matches(freq).getStatus());
        assertEquals(MatchResult.Status.REFUSED, signal().frequency(250).build().matches(freq).getStatus());
        // PARADOX scores 0 with OMEGA, and that refuses rather than degrading to zero efficiency.
        assertEquals(MatchResult.Status.REFUSED, signal().waveform(Waveform.PARADOX).build()
                .matches(requirement().requiredWaveform(Waveform.OMEGA).build()).getStatus());
        // Purity 0.2 against a 0.8 floor refuses, whereas 0.6 against the same floor only
        // degrades.
        assertEquals(MatchResult.Status.REFUSED, signal().waveformPurity(0.2).build()
                .matches(requirement().minWaveformPurity(0.8).build()).getStatus());
        // A default signal is refused by a CLEAN_AC floor but only degraded by a REFINED_AC one.
        assertEquals(MatchResult.Status.REFUSED, signal().build()
                .matches(requirement().minQuality(EnergyQuality.CLEAN_AC).build()).getStatus());
        // A refused match reports no heat and canRun is false. Stability 0.1 against 1.0 refuses,
        // whereas 0.5 against 1.0 degrades.
        MatchResult unstable = signal().stability(0.1).build().matches(requirement().minStability(1.0).build());
        assertEquals(MatchResult.Status.REFUSED, unstable.getStatus());
        assertEquals(0, unstable.getHeatGenerated());
        assertFalse(unstable.canRun());
    }

    @Test
    void degradationsCostEfficiencyAndAddHeat() {
        // 45 Hz under an ideal of 60 gives 0.875, and 48 Hz under 80 in the combined case gives
        // 0.8. Both fit 0.5 + ratio / 2, since 45/60 = 0.75 and 48/80 = 0.6.
        MatchResult lowFreq = signal().frequency(45).build().matches(requirement().frequencyRange(60, 100).build());
        assertEquals(MatchResult.Status.DEGRADED, lowFreq.getStatus());
        assertEquals(0.875, lowFreq.getEfficiency(), 1e-9);
        assertEquals(125, lowFreq.getHeatGenerated());

        // 100 Hz over a 60 Hz maximum gives 0.6 = 60 / 100, with 320 heat.
        MatchResult highFreq = signal().frequency(100).build().matches(requirement().frequencyRange(0, 60).build());
        assertEquals(0.6, highFreq.getEfficiency(), 1e-9);
        assertEquals(320, highFreq.getHeatGenerated());

        // 0.6 is the value SINE.compatibilityWith(QUANTUM_SINE) gives in the waveform test.
        MatchResult wave = signal().build().matches(requirement().requiredWaveform(Waveform.QUANTUM_SINE).build());
        assertEquals(0.6, wave.getEfficiency(), 1e-9);
        assertEquals(400, wave.getHeatGenerated());

        // 0.75 = 0.6 / 0.8, the purity over its floor.
        MatchResult purity = signal().waveformPurity(0.6).build().matches(requirement().minWaveformPurity(0.8).build());
        assertEquals(0.75, purity.getEfficiency(), 1e-9);
        assertEquals(150, purity.getHeatGenerated());

        // 0.25 is the value CRUDE_AC.efficiencyFor(REFINED_AC) gives in the quality test.
        MatchResult quality = signal().build().matches(requirement().minQuality(EnergyQuality.REFINED_AC).build());
        assertEquals(0.25, quality.getEfficiency(), 1e-9);
        assertEquals(300, quality.getHeatGenerated());

        // 0.5 = 0.5 / 1.0, the stability over its floor.
        MatchResult stability = signal().stability(0.5).build().matches(requirement().minStability(1.0).build());
        assertEquals(0.5, stability.getEfficiency(), 1e-9);
        assertEquals(150, stability.getHeatGenerated());

        // Two degradations multiply their efficiencies (0.8 × 0.5 = 0.4), and each adds its own
        // reason.
        MatchResult both = signal().frequency(48).waveform(Waveform.SAWTOOTH).build()
                .matches(requirement().frequencyRange(80, 100).requiredWaveform(Waveform.SINE).build());
        assertEquals(0.8 * 0.5, both.getEfficiency(), 1e-9);
        assertEquals(2, both.getReasons().size());
    }

    @Test
    void aRefusalKeepsTheDegradationsFoundBeforeIt() {
        // Frequency is checked before quality: the frequency degradation is recorded first and is
        // kept when the CLEAN_AC floor then refuses, which gives two reasons in that order.
        MatchResult result = signal().frequency(45).build()
                .matches(requirement().frequencyRange(60, 100).minQuality(EnergyQuality.CLEAN_AC).build());
        assertEquals(MatchResult.Status.REFUSED, result.getStatus());
        assertEquals(2, result.getReasons().size());
        assertTrue(result.getReasons().get(0).startsWith("Frequency 45Hz below ideal 60Hz"));
    }
}
