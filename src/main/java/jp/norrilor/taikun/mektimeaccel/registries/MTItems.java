/*
 * Registers the mod's four items on a Forge item deferred register keyed by the mod id. Three are
 * plain crystal items with default properties, and the fourth is a meter built by ItemTpsMeter.
 * The suppliers run only when the register builds the items, after register(bus) has attached it
 * to the bus.
 */
package jp.norrilor.taikun.mektimeaccel.registries;

import java.util.List;

import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;
import jp.norrilor.taikun.mektimeaccel.item.ItemTpsMeter;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class MTItems {
    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MekTimeAccel.MODID);

    public static final RegistryObject<Item> ENVIRONMENTAL_TIME_CRYSTAL =
            ITEMS.register("environmental_time_crystal", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BIOLOGICAL_TIME_CRYSTAL =
            ITEMS.register("biological_time_crystal", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MECHANICAL_TIME_CRYSTAL =
            ITEMS.register("mechanical_time_crystal", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TPS_METER =
            ITEMS.register("tps_meter", () -> new ItemTpsMeter(new Item.Properties().m_41487_(1)));

    private MTItems() {
    }

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }

    /**
     * Returns an immutable list in a fixed order, which MTCreativeTabs uses to place items in its
     * tab. An item left out of this list is still registered but does not appear in that tab.
     */
    public static List<RegistryObject<Item>> all() {
        return List.of(ENVIRONMENTAL_TIME_CRYSTAL, BIOLOGICAL_TIME_CRYSTAL, MECHANICAL_TIME_CRYSTAL, TPS_METER);
    }
}
