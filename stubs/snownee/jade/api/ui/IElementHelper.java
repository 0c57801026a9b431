// Stand-in for Jade's IElementHelper: makes tooltip elements.
package snownee.jade.api.ui;

import net.minecraft.network.chat.Component;

public interface IElementHelper {
    IElement progress(float progress, Component text, IProgressStyle style, BoxStyle boxStyle, boolean canDecrease);

    IProgressStyle progressStyle();
}
