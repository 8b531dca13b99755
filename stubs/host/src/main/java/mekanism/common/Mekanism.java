// Stand-in for Mekanism 10.4's mod class: the Mekanism content this mod works with, a chemical tank and a multiblock.
package mekanism.common;

import java.util.Map;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.content.tank.TankMultiblockData;
import mekanism.common.item.block.*;
import mekanism.common.lib.multiblock.MultiblockManager;
import mekanism.common.registration.impl.*;
import mekanism.common.tier.ChemicalTankTier;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.tile.multiblock.TileEntityDynamicTank;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

@Mod("mekanism")
public class Mekanism {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mekanism");
    private static final BlockDeferredRegister BLOCKS = new BlockDeferredRegister("mekanism");
    private static final TileEntityTypeDeferredRegister TILES = new TileEntityTypeDeferredRegister("mekanism");

    public static final Map<ChemicalTankTier, RegistryObject<ItemBlockChemicalTank>> CHEMICAL_TANKS = Map.of(ChemicalTankTier.CREATIVE,
            ITEMS.register("creative_chemical_tank", () -> new ItemBlockChemicalTank(ChemicalTankTier.CREATIVE)));

    public static final MultiblockManager<TankMultiblockData> tankManager = new MultiblockManager<>();
    public static final BlockTypeTile<TileEntityDynamicTank> DYNAMIC_TANK_TYPE = new BlockTypeTile<>(() -> Mekanism.DYNAMIC_TANK_TILE,
            () -> "description.mekanism.dynamic_tank");
    public static final BlockRegistryObject<BlockTile.BlockTileModel<TileEntityDynamicTank, BlockTypeTile<TileEntityDynamicTank>>,
            ItemBlockMekanism<BlockTile.BlockTileModel<TileEntityDynamicTank, BlockTypeTile<TileEntityDynamicTank>>>> DYNAMIC_TANK =
            BLOCKS.register("dynamic_tank", () -> new BlockTile.BlockTileModel<>(DYNAMIC_TANK_TYPE, properties -> properties),
                    block -> new ItemBlockMekanism<>(block, new Item.Properties()));
    public static final TileEntityTypeRegistryObject<TileEntityDynamicTank> DYNAMIC_TANK_TILE = TILES.register(DYNAMIC_TANK,
            TileEntityDynamicTank::new, TileEntityMekanism::tickServer, TileEntityMekanism::tickClient);

    public Mekanism(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        ITEMS.register(bus);
        BLOCKS.register(bus);
        TILES.register(bus);
    }
}
