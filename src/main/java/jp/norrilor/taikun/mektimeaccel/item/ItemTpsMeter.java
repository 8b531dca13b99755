package jp.norrilor.taikun.mektimeaccel.item;

import java.util.List;

import jp.norrilor.taikun.mektimeaccel.MTLang;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The TPS meter item; it has no use action of its own. */
public class ItemTpsMeter extends Item {

    public ItemTpsMeter(Properties properties) {
        super(properties);
    }

    /** Whether the player is currently holding a meter in either hand. */
    public static boolean isHolding(Player player) {
        // Both main hand and off hand count, so the meter works from either hand.
        return player.m_21205_().m_41720_() instanceof ItemTpsMeter
                || player.m_21206_().m_41720_() instanceof ItemTpsMeter;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip,
            @NotNull TooltipFlag flag) {
        // The tooltip is a single grey translated line, whatever the flag or level; level may be
        // null.
        tooltip.add(MTLang.TPS_METER_TOOLTIP.translate().m_130940_(ChatFormatting.GRAY));
    }
}
