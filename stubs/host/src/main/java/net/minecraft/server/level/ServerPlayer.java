// Stand-in for Minecraft 1.20.1's ServerPlayer.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /** serverLevel */
    public ServerLevel m_284548_() {
        return (ServerLevel) level;
    }

    /**
     * Opens a menu as Forge's NetworkHooks.openScreen does: the server makes its menu from the data written here,
     * and the integrated client, when it runs, makes its own menu and screen from the same data.
     */
    public void openMenu(MenuType<?> type, Component title, Consumer<FriendlyByteBuf> extraData) {
        containerCounter = containerCounter % 100 + 1;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        f_36096_ = type.create(containerCounter, getInventory(), data);
        if (Minecraft.m_91087_() != null) {
            FriendlyByteBuf clientData = new FriendlyByteBuf();
            extraData.accept(clientData);
            Minecraft.m_91087_().openMenu(type, containerCounter, clientData, title);
        }
    }

    public void closeContainer() {
        f_36096_ = null;
    }
}
