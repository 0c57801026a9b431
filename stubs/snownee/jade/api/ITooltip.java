// Stand-in for Jade's ITooltip: the lines and elements of a tooltip.
package snownee.jade.api;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public interface ITooltip {
    void add(Component line);

    void add(IElement element);

    IElementHelper getElementHelper();
}
