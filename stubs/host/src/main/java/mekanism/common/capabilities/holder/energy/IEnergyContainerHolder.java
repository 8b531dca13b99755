// Stand-in for Mekanism 10.4's IEnergyContainerHolder: a machine's energy containers, by side.
package mekanism.common.capabilities.holder.energy;

import java.util.List;

import mekanism.api.energy.IEnergyContainer;
import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

public interface IEnergyContainerHolder {
    List<IEnergyContainer> getEnergyContainers(@Nullable Direction side);
}
