// Stand-in for Forge 1.20.1's SimpleChannel: each message is encoded, decoded on the other side and handled there.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

/**
 * Hands each message straight to its handler on the calling thread after encoding it into a buffer
 * and decoding it back, where Forge sends it over a connection and handles it on a network thread.
 * Here send drops any message whose target is not the integrated client's player.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        Message<MSG> message = new Message<>(index, encoder, decoder, handler, direction);
        byClass.put(type, message);
        byIndex.put(index, message);
    }

    /** Server to client: reaches the player's client when it is the integrated one. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Minecraft client = Minecraft.m_91087_();
        if (client != null && client.f_91074_.getServerPlayer() == target.target) {
            deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }

    /** Client to server: handled on the server with the client's player as the sender. */
    public <MSG> void sendToServer(MSG message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().f_91074_.getServerPlayer());
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayer sender) {
        Message<MSG> out = (Message<MSG>) byClass.get(message.getClass());
        if (out == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on channel " + name);
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeByte(out.index);
        out.encoder.accept(message, buffer);
        Message<MSG> in = (Message<MSG>) byIndex.get((int) buffer.readUnsignedByte());
        if (in.direction.isPresent() && in.direction.get() != direction) {
            throw new IllegalStateException("Message " + message.getClass() + " may not go " + direction);
        }
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        in.handler.accept(in.decoder.apply(buffer), () -> context);
    }

    private record Message<MSG>(int index, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
    }
}
