// Stand-in for Mekanism 10.4's MekanismTileContainer: the menu of one machine, tracking what the machine adds.
package mekanism.common.inventory.container.tile;

import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;

public class MekanismTileContainer<TILE extends TileEntityMekanism> extends MekanismContainer {
    protected final TILE tile;
    public final int offsetX;
    public final int offsetY;

    public MekanismTileContainer(ContainerTypeRegistryObject<?> type, int id, TILE tile, int offsetX, int offsetY) {
        super(type, id);
        this.tile = tile;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // No slots are added here, unlike Mekanism, whose tile container adds the machine's and
        // the player's slots.
        tile.addContainerTrackers(this);
    }

    public TILE getTileEntity() {
        return tile;
    }
}
