/*
 * Defines the Mekanism block type that the mod's machines are built from. Its Builder wraps a
 * freshly made type, so the fluent builder calls inherited from Mekanism fill in that one
 * instance.
 */
package jp.norrilor.taikun.mektimeaccel.registries;

import java.util.function.Supplier;

import jp.norrilor.taikun.mektimeaccel.MTLang;

import mekanism.common.block.attribute.AttributeStateActive;
import mekanism.common.block.attribute.AttributeStateFacing;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;

/**
 * Block type of the mod's machines. Every machine faces one of the four horizontal directions
 * and shows on its block whether it is running.
 */
public class MTMachineType<TILE extends TileEntityMekanism> extends BlockTypeTile<TILE> {

    public MTMachineType(Supplier<TileEntityTypeRegistryObject<TILE>> tileEntityRegistrar, MTLang description) {
        super(tileEntityRegistrar, description);
        // Both attributes are attached in the constructor. Every instance, including one made
        // through Builder.create, therefore carries them before any builder call adds more.
        add(new AttributeStateFacing(), new AttributeStateActive());
    }

    public static class Builder<TILE extends TileEntityMekanism> extends BlockTileBuilder<MTMachineType<TILE>, TILE, Builder<TILE>> {

        /**
         * Protected, so outside code gets a builder through create. create also makes the holder
         * the builder fills.
         */
        protected Builder(MTMachineType<TILE> holder) {
            super(holder);
        }

        public static <TILE extends TileEntityMekanism> Builder<TILE> create(Supplier<TileEntityTypeRegistryObject<TILE>> tileEntityRegistrar,
                MTLang description) {
            return new Builder<>(new MTMachineType<>(tileEntityRegistrar, description));
        }
    }
}
