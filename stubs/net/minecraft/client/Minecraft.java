// Stand-in for Minecraft's client: its user, its font and the screen it shows.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();
    public User user = new User("Player");
    public Screen screen;

    private Minecraft() {}

    public static Minecraft m_91087_() { return INSTANCE; }

    public User m_91094_() { return user; }
}
