// Stand-in for Minecraft's GuiGraphics: paints into a java.awt image (rectangles, text, and a blank panel where the game blits its art) and keeps the text drawn.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    public record Text(String text, int x, int y, int color) {}

    private final BufferedImage image;
    private final Graphics2D g;
    private int offsetX;
    private int offsetY;
    public final List<Text> texts = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
    }

    public BufferedImage image() { return image; }

    public void save(Path file) throws IOException { ImageIO.write(image, "png", file.toFile()); }

    /** Moves the origin, as the game's pose stack does for a screen's labels. */
    public void translate(int dx, int dy) {
        offsetX += dx;
        offsetY += dy;
    }

    /**
     * Ignores texture, u and v and draws a grey bordered panel, where the game copies that region
     * of the texture.
     */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280509_(x, y, x + width, y + height, 0xFF555555);
        m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, 0xFFC6C6C6);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2) + offsetX, Math.min(y1, y2) + offsetY, Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * shadow is ignored here; the game draws a drop shadow when it is true.
     */
    public int m_280056_(Font font, String text, int x, int y, int rgb, boolean shadow) {
        texts.add(new Text(text, x + offsetX, y + offsetY, rgb));
        g.setColor(new Color(rgb | 0xFF000000, true));
        g.drawString(text, x + offsetX, y + offsetY + font.lineHeight - 1);
        return x + text.length() * Font.CHAR_WIDTH;
    }

    public int m_280614_(Font font, Component text, int x, int y, int rgb, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, rgb, shadow);
    }
}
