// Stand-in for Minecraft 1.20.1's client: the player's screens, overlays and block entity renderers, drawn into records.
package net.minecraft.client;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.client.gui.overlay.*;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    /**
     * The GUI keeps this fixed size, unlike Minecraft, where it follows the window and the GUI
     * scale.
     */
    public static final int SCREEN_WIDTH = 427;
    public static final int SCREEN_HEIGHT = 240;
    private static Minecraft instance;
    /** player */
    public final LocalPlayer f_91074_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    @Nullable
    public Screen screen;
    private final MinecraftServer server;
    private final List<IGuiOverlay> overlays = new ArrayList<>();
    private final ForgeGui gui = new ForgeGui();

    public Minecraft(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.f_91074_ = new LocalPlayer(player);
        instance = this;
    }

    /** getInstance: null when no client runs */
    public static Minecraft m_91087_() {
        return instance;
    }

    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    public List<IGuiOverlay> getOverlays() {
        return overlays;
    }

    /** The client's side of opening a menu: its own menu from the server's data, and the screen bound to the type. */
    public void openMenu(MenuType<?> type, int containerId, FriendlyByteBuf data, Component title) {
        AbstractContainerMenu menu = type.create(containerId, f_91074_.getInventory(), data);
        f_91074_.f_36096_ = menu;
        setScreen(MenuScreens.create(type, menu, f_91074_.getInventory(), title));
    }

    public void setScreen(@Nullable Screen screen) {
        // The old screen gets no removed() call, and null stays null, unlike Minecraft, which
        // calls it and puts up a title or death screen for null.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, SCREEN_WIDTH, SCREEN_HEIGHT);
        }
    }

    /** One client tick. */
    public void tick() {
        if (screen != null) {
            screen.tick();
        }
    }

    /** One frame: the block entity renderers, then the overlays, then the open screen. */
    public GuiGraphics render(float partialTick) {
        LevelRenderer.LINE_BOXES.clear();
        MultiBufferSource buffers = type -> new VertexConsumer() {
        };
        for (LevelChunk chunk : List.copyOf(f_91074_.level().getChunks())) {
            for (BlockEntity blockEntity : List.copyOf(chunk.m_62954_().values())) {
                BlockEntityRenderer<BlockEntity> renderer = BlockEntityRenderers.get(blockEntity.m_58903_());
                if (renderer != null) {
                    // Every block entity of every loaded chunk is drawn at full light, with no
                    // view distance or culling check, unlike Minecraft.
                    renderer.m_6922_(blockEntity, partialTick, new PoseStack(), buffers, 0xF000F0, 0);
                }
            }
        }
        GuiGraphics graphics = new GuiGraphics();
        overlays.forEach(overlay -> overlay.render(gui, graphics, partialTick, SCREEN_WIDTH, SCREEN_HEIGHT));
        if (screen != null) {
            screen.render(graphics, 0, 0, partialTick);
        }
        return graphics;
    }
}
