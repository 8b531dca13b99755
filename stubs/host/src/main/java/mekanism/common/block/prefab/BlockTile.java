// Stand-in for Mekanism 10.4's BlockTile: a block whose tile comes from its block type.
package mekanism.common.block.prefab;

import java.util.List;
import java.util.function.UnaryOperator;

import mekanism.common.block.attribute.*;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.tile.base.TileEntityMekanism;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockTile<TILE extends TileEntityMekanism, TYPE extends BlockTypeTile<TILE>> extends Block {
    protected final TYPE type;

    public BlockTile(TYPE type, UnaryOperator<Properties> propertiesModifier) {
        super(propertiesModifier.apply(Properties.of()));
        this.type = type;
    }

    public TYPE getType() {
        return type;
    }

    @Override
    protected void createBlockStateDefinition(List<Property<?>> properties) {
        if (type.has(AttributeStateFacing.class)) {
            properties.add(BlockStateProperties.HORIZONTAL_FACING);
        }
        if (type.has(AttributeStateActive.class)) {
            properties.add(AttributeStateActive.ACTIVE);
        }
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return type.getTileType().get().create(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        return blockEntityType == type.getTileType().get() ? (BlockEntityTicker<T>) type.getTileType().getTicker(level.isClientSide) : null;
    }

    /** Opens the type's menu for the player, the machine's position going with it. */
    @Override
    public boolean use(BlockState state, Level level, BlockPos pos, Player player) {
        AttributeGui gui = type.get(AttributeGui.class);
        if (gui == null || !(player instanceof ServerPlayer serverPlayer)) {
            return false;
        }
        serverPlayer.openMenu(gui.containerRegistrar().get().get(), m_49954_(), data -> data.m_130064_(pos));
        return true;
    }

    @Override
    public VoxelShape getShape(BlockState state) {
        AttributeCustomShape shape = type.get(AttributeCustomShape.class);
        return shape == null || !state.hasProperty(BlockStateProperties.HORIZONTAL_FACING) ? super.getShape(state)
                : shape.bounds()[state.getValue(BlockStateProperties.HORIZONTAL_FACING).get2DDataValue()];
    }

    public static class BlockTileModel<TILE extends TileEntityMekanism, BLOCK extends BlockTypeTile<TILE>> extends BlockTile<TILE, BLOCK> {
        public BlockTileModel(BLOCK type, UnaryOperator<Properties> propertiesModifier) {
            super(type, propertiesModifier);
        }
    }
}
