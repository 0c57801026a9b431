// Stand-in for Minecraft's Screen: a title, a font and the window size it was opened at.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Font f_96547_;
    public int width;
    public int height;

    protected Screen(Component title) { this.f_96539_ = title; }

    /** Opens the screen in a window of this size. */
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.f_96547_ = Minecraft.m_91087_().f_91062_;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    /** Dims the world behind the screen. */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, width, height, 0xC0101010); }
}
