// Stand-in for Minecraft 1.20.1's LocalPlayer: the client's view of the player, holding what the server player holds.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Player {
    private final ServerPlayer serverPlayer;

    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer.level());
        this.serverPlayer = serverPlayer;
    }

    /** The other end of this player's connection. */
    public ServerPlayer getServerPlayer() {
        return serverPlayer;
    }

    @Override
    public ItemStack m_21205_() {
        return serverPlayer.m_21205_();
    }

    @Override
    public ItemStack m_21206_() {
        return serverPlayer.m_21206_();
    }
}
