// Stand-in for Jade itself: loads a plugin, and for a block looked at builds the server data and the tooltip from the registered providers.
package snownee.jade;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.ui.BoxStyle;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.api.ui.IProgressStyle;

/**
 * Unlike Jade, which gathers server data on the server and sends it to the client, this runs the
 * data providers and the tooltip providers in one call on one world.
 */
public final class JadeHost implements IWailaCommonRegistration, IWailaClientRegistration {
    private final Map<Class<?>, List<IServerDataProvider<BlockAccessor>>> dataProviders = new LinkedHashMap<>();
    private final Map<Class<?>, List<IBlockComponentProvider>> componentProviders = new LinkedHashMap<>();

    public void load(IWailaPlugin plugin) {
        plugin.register(this);
        plugin.registerClient(this);
    }

    @Override
    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> type) {
        dataProviders.computeIfAbsent(type, t -> new ArrayList<>()).add(provider);
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> type) {
        componentProviders.computeIfAbsent(type, t -> new ArrayList<>()).add(provider);
    }

    private record Accessor(BlockEntity getBlockEntity, CompoundTag getServerData) implements BlockAccessor {}

    /** The tooltip of the block at pos: server data from its block entity's providers, then its block's lines. */
    public Tooltip lookAt(Level level, BlockPos pos) {
        Block block = level.getBlockState(pos).m_60734_();
        BlockEntity be = level.m_7702_(pos);
        Accessor accessor = new Accessor(be, new CompoundTag());
        dataProviders.forEach((type, providers) -> {
            if (type.isInstance(be)) providers.forEach(p -> p.appendServerData(accessor.getServerData(), accessor));
        });
        Tooltip tooltip = new Tooltip();
        componentProviders.forEach((type, providers) -> {
            // Passes null as the config, where Jade passes its plugin config.
            if (type.isInstance(block)) providers.forEach(p -> p.appendTooltip(tooltip, accessor, null));
        });
        return tooltip;
    }

    public record Progress(float fraction, Component text, int color, int color2, int textColor) implements IElement {}

    public static final class ProgressStyle implements IProgressStyle {
        int color;
        int color2;
        int textColor;

        @Override
        public IProgressStyle color(int color, int color2) {
            this.color = color;
            this.color2 = color2;
            return this;
        }

        @Override
        public IProgressStyle textColor(int color) {
            this.textColor = color;
            return this;
        }
    }

    /** Keeps the text lines and the elements, in order. */
    public static final class Tooltip implements ITooltip, IElementHelper {
        public final List<Object> lines = new ArrayList<>();

        @Override
        public void add(Component line) { lines.add(line); }

        @Override
        public void add(IElement element) { lines.add(element); }

        @Override
        public IElementHelper getElementHelper() { return this; }

        /**
         * The box style and canDecrease are ignored here; only the fraction, text and colours are
         * kept.
         */
        @Override
        public IElement progress(float progress, Component text, IProgressStyle style, BoxStyle boxStyle, boolean canDecrease) {
            ProgressStyle s = (ProgressStyle) style;
            return new Progress(progress, text, s.color, s.color2, s.textColor);
        }

        @Override
        public IProgressStyle progressStyle() { return new ProgressStyle(); }
    }
}
