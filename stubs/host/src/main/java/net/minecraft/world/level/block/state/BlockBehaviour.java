// Stand-in for Minecraft 1.20.1's BlockBehaviour: here only the holder of Block.Properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        private MapColor mapColor = MapColor.NONE;

        public static Properties of() {
            return new Properties();
        }

        /** mapColor */
        public Properties m_284180_(MapColor color) {
            this.mapColor = color;
            return this;
        }

        public MapColor getMapColor() {
            return mapColor;
        }
    }
}
