// Stand-in for Minecraft's Player: a 36-slot inventory, and the last action-bar message, which the host shows.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    public Component actionBarMessage;

    public Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) actionBarMessage = message;
    }
}
