// Stand-in for Mekanism 10.4's IChemicalTankHolder: a machine's tanks, by side.
package mekanism.common.capabilities.holder.chemical;

import java.util.List;

import mekanism.api.chemical.*;
import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

public interface IChemicalTankHolder<CHEMICAL extends Chemical<CHEMICAL>, STACK extends ChemicalStack<CHEMICAL>,
        TANK extends IChemicalTank<CHEMICAL, STACK>> {
    List<TANK> getTanks(@Nullable Direction side);
}
