// Stand-in for Minecraft 1.20.1's Inventory: here the player's name for it.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;

public class Inventory {
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public Component getDisplayName() {
        return Component.m_237115_("container.inventory");
    }
}
