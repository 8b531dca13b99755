// Stand-in for Minecraft 1.20.1's Block (with EntityBlock's hooks flattened in).
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class Block extends BlockBehaviour implements ItemLike {
    /** The item of each block that has one, filled as block items are made. */
    public static final Map<Block, Item> BY_BLOCK = new LinkedHashMap<>();
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
    }

    /** box: a shape from block pixel coordinates (0 to 16). */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16))) {
        };
    }

    /** The properties of this block's states; the first value of each is the default. */
    protected void createBlockStateDefinition(List<Property<?>> properties) {
    }

    public BlockState defaultBlockState() {
        if (defaultState == null) {
            List<Property<?>> properties = new ArrayList<>();
            createBlockStateDefinition(properties);
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            properties.forEach(property -> values.put(property, property.getPossibleValues().get(0)));
            defaultState = new BlockState(this, values);
        }
        return defaultState;
    }

    public String getDescriptionId() {
        return Util.m_137492_("block", ForgeRegistries.BLOCKS.getKey(this));
    }

    /** getName */
    public MutableComponent m_49954_() {
        return Component.m_237115_(getDescriptionId());
    }

    @Override
    public Item asItem() {
        // A block with no item gives null here; Minecraft gives air.
        return BY_BLOCK.get(this);
    }

    public boolean isRandomlyTicking(BlockState state) {
        return false;
    }

    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** The block entity of a block that has one, made when the block is placed. */
    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return null;
    }

    /** A player's right-click; true when the block acted on it. */
    public boolean use(BlockState state, Level level, BlockPos pos, Player player) {
        return false;
    }

    public VoxelShape getShape(BlockState state) {
        return m_49796_(0, 0, 0, 16, 16, 16);
    }
}
