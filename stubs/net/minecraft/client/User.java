// Stand-in for Minecraft's User: the signed-in player's name, as the start passes it in.
package net.minecraft.client;

public final class User {
    private final String name;

    public User(String name) { this.name = name; }

    public String m_92546_() { return name; }
}
