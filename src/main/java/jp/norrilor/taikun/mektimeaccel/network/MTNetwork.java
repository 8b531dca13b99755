/*
 * Defines the mod's single network channel and its two messages. register must run before any
 * send. It binds SetValue to index 0 for client-to-server only and TpsReport to index 1 for
 * server-to-client only, so these indices are the wire identifiers and must match on both sides. A
 * client screen calls sendSetting, and the server hands the decoded SetValue to the machine the
 * sender has open. The server calls sendReport, and the client pushes each report into
 * TpsMeterOverlay on its main thread.
 */
package jp.norrilor.taikun.mektimeaccel.network;

import java.util.Optional;
import java.util.function.Supplier;

import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;
import jp.norrilor.taikun.mektimeaccel.client.TpsMeterOverlay;
import jp.norrilor.taikun.mektimeaccel.item.TpsReport;
import jp.norrilor.taikun.mektimeaccel.tile.TileMTMachine;

import mekanism.common.inventory.container.tile.MekanismTileContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's networking: settings sync (client -> server) and TPS reports (server ->
 *  client), built directly on {@link SimpleChannel}. */
public final class MTNetwork {

    /**
     * Both acceptance checks below require an exact string match, so a peer reporting any other
     * version is rejected.
     */
    private static final String VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
          MekTimeAccel.rl("main"), () -> VERSION,
          clientVersion -> VERSION.equals(clientVersion),
          serverVersion -> VERSION.equals(serverVersion));

    private MTNetwork() {
    }

    public static void register() {
        // Restricting the direction makes a SetValue arriving at a client, or a TpsReport arriving
        // at the server, invalid instead of handled.
        CHANNEL.registerMessage(0, SetValue.class, SetValue::encode, SetValue::decode, SetValue::handle,
              Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(1, TpsReport.class, TpsReport::encode, TpsReport::decode,
              MTNetwork::handleReport, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    // -------------------------------------------------------------------------
    // TPS reports -- server -> client
    // -------------------------------------------------------------------------

    /** Send a report to one player. */
    public static void sendReport(ServerPlayer player, TpsReport report) {
        // The PLAYER target delivers the report to this one player's connection only.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), report);
    }

    private static void handleReport(TpsReport report, Supplier<NetworkEvent.Context> context) {
        // Packets are received off the main thread, so the overlay update is queued onto it.
        // DistExecutor keeps the client-only overlay class from being touched on a dedicated
        // server.
        context.get().enqueueWork(() ->
              DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> TpsMeterOverlay.update(report)));
        // Marked handled immediately, because the queued work runs later on the main thread.
        context.get().setPacketHandled(true);
    }

    // -------------------------------------------------------------------------
    // Settings sync -- client -> server
    // -------------------------------------------------------------------------

    public static void sendSetting(BlockPos pos, int key, int value) {
        CHANNEL.sendToServer(new SetValue(pos, key, value));
    }

    /**
     * The meaning of key and value is left entirely to TileMTMachine.handleSetting.
     */
    public record SetValue(BlockPos pos, int key, int value) {

        /**
         * The write order here must match the read order in decode exactly, or every field after
         * the mismatch is misread.
         */
        void encode(FriendlyByteBuf buf) {
            buf.m_130064_(pos);
            buf.m_130130_(key);
            buf.writeInt(value);
        }

        static SetValue decode(FriendlyByteBuf buf) {
            return new SetValue(buf.m_130135_(), buf.m_130242_(), buf.readInt());
        }

        void handle(Supplier<NetworkEvent.Context> context) {
            // The sender and its open menu are read inside the queued task, so the checks see
            // main-thread state.
            context.get().enqueueWork(() -> {
                ServerPlayer player = context.get().getSender();
                // Only apply to the machine whose menu the sender has open
                if (player != null && player.f_36096_ instanceof MekanismTileContainer<?> container
                      && container.getTileEntity() instanceof TileMTMachine tile
                      && tile.m_58899_().equals(pos)) {
                    // A packet naming any other position, or arriving with no machine menu open,
                    // is dropped without effect. A client can therefore change only the machine it
                    // is viewing.
                    tile.handleSetting(key, value);
                }
            });
            // Set outside the queued task, so the packet counts as handled even when the setting
            // is ignored.
            context.get().setPacketHandled(true);
        }
    }
}
