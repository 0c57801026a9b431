/*
 * Bridges machine state from server to client tooltip: appendServerData copies fields of an
 * IEUBlockEntity or TestGeneratorBlockEntity into a tag under fixed string keys, and appendTooltip
 * reads the same keys back from accessor.getServerData() to build the lines. Those keys are the
 * only contract between the two halves, so renaming one on only one side drops that line without
 * error. A tag holding "genSignal" takes the generator branch and returns early. Otherwise the
 * machine branch runs only when "matchStatus" or "running" is present. The static helpers turn
 * tiers, heat and power into § formatting codes, ARGB bar colors and short number text.
 */
package com.zalrodex.energy.compat;

import com.zalrodex.energy.api.IEURequirement;
import com.zalrodex.energy.api.IEUSignature;
import com.zalrodex.energy.api.MatchResult;
import com.zalrodex.energy.api.VoltageTier;
import com.zalrodex.energy.blockentity.IEUBlockEntity;
import com.zalrodex.energy.blockentity.TestGeneratorBlockEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.BoxStyle;
import snownee.jade.api.ui.IElementHelper;

/**
 * Jade WAILA provider for IEU machines.
 * <p>
 * Server side: collects machine data (signal, state, progress) via appendServerData.
 * <p>
 * Client side: renders tooltip with:
 * - Tier + power requirements
 * - Current signal tier (colored by tier)
 * - Energy quality
 * - Progress bar with time display
 * - Recipe match status (PERFECT / DEGRADED / REFUSED / EXPLOSION)
 * - Heat bar with color
 */
@WailaPlugin
public class IEUJadeProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor>
{
    /**
     * Returned by getUid, so Jade identifies this provider under the zalrodex namespace with path
     * ieu_machine.
     */
    public static final ResourceLocation ID =
        ResourceLocation.fromNamespaceAndPath("zalrodex", "ieu_machine");

    // ---- Server data ----

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor)
    {
        // API-based machine data
        if (accessor.getBlockEntity() instanceof IEUBlockEntity be)
        {
            // Written for every IEUBlockEntity, so this key is what lets appendTooltip recognize a
            // machine even before any match result exists.
            data.m_128379_("running", be.isRunning());
            data.m_128405_("progress", be.getProgress());
            data.m_128405_("maxProgress", be.getMaxProgress());
            // The tooltip uses this value directly as the heat bar fill and multiplies it by 100
            // for its label, so it is handled as a fraction.
            data.m_128347_("heatPct", be.getHeatPercent());

            // With no signal matched on the last tick, the "signal" key is left out and the tooltip
            // shows "No power input".
            IEUSignature sig = be.getLastSignature();
            if (sig != null)
            {
                data.m_128365_("signal", sig.toNBT());
            }

            // Without a match, neither matchStatus nor efficiency is written, and the tooltip
            // leaves out the status line.
            MatchResult match = be.getLastMatch();
            if (match != null)
            {
                // Stored as the enum constant name, because the tooltip's color switch compares
                // against those exact strings.
                data.m_128359_("matchStatus", match.getStatus().name());
                data.m_128347_("efficiency", match.getEfficiency());
            }

            IEURequirement req = be.getRequirement();
            // Both the constant name and the display name are sent: the name is parsed back
            // through tierFromName only to pick a color, while the display name is what gets
            // printed.
            data.m_128359_("reqTier", req.getTier().name());
            data.m_128359_("reqTierName", req.getTier().getDisplayName());
            data.m_128356_("reqPower", req.getPowerConsumption());
        }

        // Test generator data
        if (accessor.getBlockEntity() instanceof TestGeneratorBlockEntity gen)
        {
            // The genSignal key alone switches appendTooltip to the generator layout, which
            // returns before any machine lines are added.
            data.m_128365_("genSignal", gen.getCurrentOutput().toNBT());
            data.m_128359_("presetName", gen.getPresetName());
        }
    }

    // ---- Client tooltip ----

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config)
    {
        CompoundTag data = accessor.getServerData();
        IElementHelper helper = tooltip.getElementHelper();

        // Test generator tooltip
        if (data.m_128441_("genSignal"))
        {
            IEUSignature sig = IEUSignature.fromNBT(data.m_128469_("genSignal"));
            VoltageTier tier = sig.getTier();

            tooltip.add(Component.m_237113_("§6[IEU Generator]"));
            tooltip.add(Component.m_237113_("§7Preset: §f" + data.m_128461_("presetName")));
            tooltip.add(Component.m_237113_("§7" + tierTextColor(tier) + tier.getDisplayName()
                + " §7" + sig.getVoltage() + "V  " + sig.getAmperage() + "A"));
            tooltip.add(Component.m_237113_("§7Quality: §f" + sig.getQuality().getId()));

            long power = sig.getPower();
            long maxPower = tier.getMaxPower();
            // Bar fill is output power relative to the tier maximum, e.g. 128 of 512 gives 0.25;
            // the guard keeps a zero or negative maximum from turning float division into NaN or
            // infinity.
            float pct = maxPower <= 0 ? 0 : (float) power / maxPower;
            int barColor = tierBarColor(tier);

            tooltip.add(helper.progress(
                pct,
                Component.m_237113_(formatPower(power) + " IEU/t"),
                helper.progressStyle().color(barColor, barColor).textColor(0xFFFFFFFF),
                BoxStyle.DEFAULT,
                true
            ));

            tooltip.add(Component.m_237113_("§8Right-click to cycle"));
            return;
        }

        // IEU machine tooltip
        if (!data.m_128441_("matchStatus") && !data.m_128441_("running"))
        {
            // Neither machine key present means the tag came from some other block, so nothing is
            // added.
            return; // not an IEU machine
        }

        tooltip.add(Component.m_237113_("§6[IEU Machine]"));

        // Requirement
        VoltageTier reqTier = tierFromName(data.m_128461_("reqTier"));
        // reqTier goes through tierFromName, so an unrecognized name is colored as LV while
        // reqTierName is still printed as sent.
        String reqTierColor = tierTextColor(reqTier);
        tooltip.add(Component.m_237113_("§7Requires: " + reqTierColor + data.m_128461_("reqTierName") + " §7" + formatPower(data.m_128454_("reqPower")) + " IEU/t"));

        // Incoming signal
        if (data.m_128441_("signal"))
        {
            IEUSignature sig = IEUSignature.fromNBT(data.m_128469_("signal"));
            VoltageTier sigTier = sig.getTier();
            tooltip.add(Component.m_237113_(
                "§7Input:  " + tierTextColor(sigTier) + sigTier.getDisplayName()
                + " §7" + sig.getVoltage() + "V  " + sig.getAmperage() + "A  Q:" + sig.getQuality().getId()
            ));
        }
        else
        {
            tooltip.add(Component.m_237113_("§cNo power input"));
        }

        // Match status
        if (data.m_128441_("matchStatus"))
        {
            String status = data.m_128461_("matchStatus");
            double eff = data.m_128459_("efficiency");

            String statusColor = switch (status)
            {
                case "PERFECT" -> "§a";
                case "DEGRADED" -> "§e";
                case "REFUSED" -> "§c";
                case "EXPLOSION" -> "§4";
                default -> "§7";
            };

            // Efficiency is shown only for DEGRADED, as a whole percent: 0.75 becomes " (75%
            // eff)"; the doubled %% prints a literal percent sign.
            String effText = status.equals("DEGRADED") ? String.format(" §7(%.0f%% eff)", eff * 100) : "";
            tooltip.add(Component.m_237113_(statusColor + status + effText));
        }

        // Progress bar
        boolean running = data.m_128471_("running");
        int progress = data.m_128451_("progress");
        // maxProgress falls back to 100 when its key is absent; progress has no such fallback.
        int maxProgress = data.m_128441_("maxProgress") ? data.m_128451_("maxProgress") : 100;

        if (running)
        {
            // Ticks convert to seconds at 20 per second: progress 50 of 200 fills 0.25 and reads
            // "2.5s / 10.0s"; a maximum of zero or less gives an empty bar.
            float pct = maxProgress <= 0 ? 0 : (float) progress / maxProgress;
            double secCur = progress / 20.0;
            double secMax = maxProgress / 20.0;

            tooltip.add(helper.progress(
                pct,
                Component.m_237113_(String.format("%.1fs / %.1fs", secCur, secMax)),
                helper.progressStyle().color(0xFFFF5555, 0xFFFF5555).textColor(0xFFFFFFFF),
                BoxStyle.DEFAULT,
                true
            ));
        }
        else
        {
            tooltip.add(Component.m_237113_("§8Idle"));
        }

        // Heat bar
        double heatPct = data.m_128459_("heatPct");
        // heatPct is the bar fill as-is and times 100 for the label, so 0.63 reads "Heat 63%" with
        // a yellow bar.
        int heatColor = heatBarColor(heatPct);
        tooltip.add(helper.progress(
            (float) heatPct,
            Component.m_237113_("Heat " + String.format("%.0f%%", heatPct * 100)),
            helper.progressStyle().color(heatColor, heatColor).textColor(0xFFFFFFFF),
            BoxStyle.DEFAULT,
            true
        ));
    }

    // ---- Helpers ----

    private static String tierTextColor(VoltageTier tier)
    {
        // Returns § formatting codes, with gray for null. The switch has no default, so it must
        // name every VoltageTier constant; a new constant needs a case here and in tierBarColor.
        if (tier == null) return "§7";
        return switch (tier)
        {
            case ULV  -> "§8";
            case LV   -> "§b";
            case MV   -> "§6";
            case HV   -> "§e";
            case EV   -> "§5";
            case IV   -> "§3";
            case LuV  -> "§d";
            case ZPM  -> "§b";
            case UV   -> "§a";
            case UMV  -> "§2";
            case UHV  -> "§1";
            case UEV  -> "§9";
            case UIV  -> "§c";
            case ULuV -> "§4";
            case UPM  -> "§4";
            case OV   -> "§4";
        };
    }

    /**
     * Opaque ARGB colors for progress bars, paired case by case with tierTextColor; null gives a
     * neutral gray.
     */
    private static int tierBarColor(VoltageTier tier)
    {
        if (tier == null) return 0xFF999999;
        return switch (tier)
        {
            case ULV  -> 0xFF555555;
            case LV   -> 0xFF33CCFF;
            case MV   -> 0xFFFF8000;
            case HV   -> 0xFFFFE600;
            case EV   -> 0xFFAA00AA;
            case IV   -> 0xFF00AAAA;
            case LuV  -> 0xFFFF55FF;
            case ZPM  -> 0xFF55FFFF;
            case UV   -> 0xFF55FF55;
            case UMV  -> 0xFF00AA00;
            case UHV  -> 0xFF5555FF;
            case UEV  -> 0xFF0000AA;
            case UIV  -> 0xFFFF5555;
            case ULuV -> 0xFFAA0000;
            case UPM  -> 0xFFAA0000;
            case OV   -> 0xFFAA0000;
        };
    }

    /**
     * Thresholds are strict: above 0.8 is red, above 0.5 is yellow, anything else green, so
     * exactly 0.8 is yellow and exactly 0.5 is green.
     */
    private static int heatBarColor(double pct)
    {
        if (pct > 0.8) return 0xFFFF5555;
        if (pct > 0.5) return 0xFFFFE600;
        return 0xFF55FF55;
    }

    /**
     * Scales to one decimal with a K, M or G suffix: 1500 gives "1.5K", 2_500_000 gives "2.5M",
     * 999 stays "999". Values under 1000, negatives included, print unscaled; String.format
     * follows the default locale, so the decimal separator can vary.
     */
    private static String formatPower(long v)
    {
        if (v >= 1_000_000_000) return String.format("%.1fG", v / 1_000_000_000.0);
        if (v >= 1_000_000) return String.format("%.1fM", v / 1_000_000.0);
        if (v >= 1_000) return String.format("%.1fK", v / 1_000.0);
        return String.valueOf(v);
    }

    /**
     * Any name valueOf rejects, null included, falls back to LV instead of throwing, so a bad tier
     * string still renders a tooltip.
     */
    private static VoltageTier tierFromName(String name)
    {
        try { return VoltageTier.valueOf(name); }
        catch (Exception e) { return VoltageTier.LV; }
    }

    @Override
    public ResourceLocation getUid()
    {
        return ID;
    }
}
