// Stand-in for Mekanism 10.4's BlockTypeTile (BlockType flattened in): a block type with its tile and attributes.
package mekanism.common.content.blocktype;

import java.util.*;
import java.util.function.Supplier;

import mekanism.api.math.FloatingLongSupplier;
import mekanism.api.text.ILangEntry;
import mekanism.common.block.attribute.*;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.registration.impl.*;
import mekanism.common.tile.base.TileEntityMekanism;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlockTypeTile<TILE extends TileEntityMekanism> {
    private final Supplier<TileEntityTypeRegistryObject<TILE>> tileEntityRegistrar;
    private final ILangEntry description;
    private final Map<Class<? extends Attribute>, Attribute> attributes = new LinkedHashMap<>();

    public BlockTypeTile(Supplier<TileEntityTypeRegistryObject<TILE>> tileEntityRegistrar, ILangEntry description) {
        this.tileEntityRegistrar = tileEntityRegistrar;
        this.description = description;
    }

    public TileEntityTypeRegistryObject<TILE> getTileType() {
        return tileEntityRegistrar.get();
    }

    public ILangEntry getDescription() {
        return description;
    }

    public void add(Attribute... attrs) {
        for (Attribute attr : attrs) {
            attributes.put(attr.getClass(), attr);
        }
    }

    public boolean has(Class<? extends Attribute> type) {
        return attributes.containsKey(type);
    }

    @Nullable
    public <A extends Attribute> A get(Class<A> type) {
        return type.cast(attributes.get(type));
    }

    public static class BlockTileBuilder<BLOCK extends BlockTypeTile<TILE>, TILE extends TileEntityMekanism,
            T extends BlockTileBuilder<BLOCK, TILE, T>> {
        protected final BLOCK holder;

        protected BlockTileBuilder(BLOCK holder) {
            this.holder = holder;
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        public T withGui(Supplier<ContainerTypeRegistryObject<? extends MekanismContainer>> containerRegistrar) {
            return with(new AttributeGui(containerRegistrar));
        }

        public T withEnergyConfig(FloatingLongSupplier energyUsage, FloatingLongSupplier energyStorage) {
            return with(new AttributeEnergy(energyUsage, energyStorage));
        }

        public final T with(Attribute... attrs) {
            holder.add(attrs);
            return self();
        }

        public T withCustomShape(VoxelShape[] shapes) {
            return with(new AttributeCustomShape(shapes));
        }

        public BLOCK build() {
            return holder;
        }
    }
}
