// Stand-in for Mekanism 10.4's TileEntityMekanism (its tile bases and IGasTile flattened in): a ticking machine with tanks, energy and slots.
package mekanism.common.tile.base;

import java.util.List;

import mekanism.api.*;
import mekanism.api.chemical.gas.*;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.inventory.IInventorySlot;
import mekanism.api.math.FloatingLong;
import mekanism.api.providers.IBlockProvider;
import mekanism.common.block.attribute.AttributeStateActive;
import mekanism.common.block.prefab.BlockTile;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.inventory.container.MekanismContainer;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistry;

import org.jetbrains.annotations.Nullable;

public abstract class TileEntityMekanism extends BlockEntity {
    private final Block block;
    @Nullable
    private final IChemicalTankHolder<Gas, GasStack, IGasTank> gasTanks;
    @Nullable
    private final IEnergyContainerHolder energyContainers;
    @Nullable
    private final IInventorySlotHolder slots;

    /** Builds the machine in Mekanism's order: preset variables, then tanks, then energy, then slots. */
    public TileEntityMekanism(IBlockProvider blockProvider, BlockPos pos, BlockState state) {
        super(((BlockTile<?, ?>) blockProvider.getBlock()).getType().getTileType().get(), pos, state);
        this.block = blockProvider.getBlock();
        presetVariables();
        IContentsListener listener = this::markForSave;
        this.gasTanks = getInitialGasTanks(listener);
        this.energyContainers = getInitialEnergyContainers(listener);
        this.slots = getInitialInventory(listener);
    }

    public static void tickServer(Level level, BlockPos pos, BlockState state, TileEntityMekanism tile) {
        tile.onUpdateServer();
    }

    public static void tickClient(Level level, BlockPos pos, BlockState state, TileEntityMekanism tile) {
        tile.onUpdateClient();
    }

    protected void presetVariables() {
    }

    @Nullable
    public IChemicalTankHolder<Gas, GasStack, IGasTank> getInitialGasTanks(IContentsListener listener) {
        return null;
    }

    @Nullable
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        return null;
    }

    @Nullable
    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        return null;
    }

    public List<IGasTank> getGasTanks(@Nullable Direction side) {
        return gasTanks == null ? List.of() : gasTanks.getTanks(side);
    }

    public List<IEnergyContainer> getEnergyContainers(@Nullable Direction side) {
        return energyContainers == null ? List.of() : energyContainers.getEnergyContainers(side);
    }

    public List<IInventorySlot> getInventorySlots(@Nullable Direction side) {
        return slots == null ? List.of() : slots.getInventorySlots(side);
    }

    public Block getBlockType() {
        return block;
    }

    /** The way the block faces, set when it was placed; north for a block without a facing. */
    public final Direction getDirection() {
        BlockState state = m_58900_();
        return state.hasProperty(BlockStateProperties.HORIZONTAL_FACING) ? state.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
    }

    public boolean getActive() {
        return m_58900_().hasProperty(AttributeStateActive.ACTIVE) && m_58900_().getValue(AttributeStateActive.ACTIVE);
    }

    /** Shows the running state on the block. */
    public void setActive(boolean active) {
        if (f_58857_ != null && m_58900_().hasProperty(AttributeStateActive.ACTIVE) && getActive() != active) {
            f_58857_.setBlock(f_58858_, m_58900_().setValue(AttributeStateActive.ACTIVE, active), 3);
        }
    }

    protected void onUpdateServer() {
    }

    protected void onUpdateClient() {
    }

    public final void markForSave() {
        setChanged();
    }

    /** The client reads this same tile in the integrated game, so there is no copy to update. */
    public void sendUpdatePacket() {
    }

    public CompoundTag getReducedUpdateTag() {
        // This always returns an empty tag here. Mekanism's machines write their client-visible
        // state into it.
        return new CompoundTag();
    }

    /**
     * This ignores the tag, unlike Mekanism, which reads that state back into the tile.
     */
    @Override
    public void handleUpdateTag(CompoundTag tag) {
    }

    /**
     * This adds nothing here. Mekanism's base tile registers the data it syncs to the menu.
     */
    public void addContainerTrackers(MekanismContainer container) {
    }

    /** Saves each gas tank and energy container. */
    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Item slots are not saved here, unlike Mekanism, which writes them beside the tanks and
        // energy.
        List<IGasTank> tanks = getGasTanks(null);
        for (int i = 0; i < tanks.size(); i++) {
            CompoundTag tank = new CompoundTag();
            if (!tanks.get(i).isEmpty()) {
                tank.putString("gas", tanks.get(i).getType().getRegistryName().toString());
                tank.m_128356_("amount", tanks.get(i).getStored());
            }
            // Each tank gets its own key here. Mekanism writes all tanks as one list, so the two
            // save formats differ.
            tag.put("GasTank" + i, tank);
        }
        List<IEnergyContainer> containers = getEnergyContainers(null);
        for (int i = 0; i < containers.size(); i++) {
            tag.m_128347_("Energy" + i, containers.get(i).getEnergy().doubleValue());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        List<IGasTank> tanks = getGasTanks(null);
        for (int i = 0; i < tanks.size(); i++) {
            CompoundTag tank = tag.getCompound("GasTank" + i);
            Gas gas = tank.contains("gas") ? ForgeRegistry.of(MekanismAPI.GAS_REGISTRY_NAME).getValue(new ResourceLocation(tank.getString("gas"))) : null;
            tanks.get(i).setStack(gas == null ? GasStack.EMPTY : new GasStack(gas, tank.getLong("amount")));
        }
        List<IEnergyContainer> containers = getEnergyContainers(null);
        for (int i = 0; i < containers.size(); i++) {
            containers.get(i).setEnergy(FloatingLong.create(tag.m_128459_("Energy" + i)));
        }
    }
}
