// Stand-in for Mekanism 10.4's BlockResourceInfo.
package mekanism.common.resource;

import net.minecraft.world.level.material.MapColor;

public enum BlockResourceInfo {
    /**
     * Only steel exists here. Mekanism lists more resources.
     */
    STEEL(MapColor.METAL);

    private final MapColor mapColor;

    BlockResourceInfo(MapColor mapColor) {
        this.mapColor = mapColor;
    }

    public MapColor getMapColor() {
        return mapColor;
    }
}
