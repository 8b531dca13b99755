// Stand-in for Mekanism 10.4's IEnergyContainer: stored energy, in joules.
package mekanism.api.energy;

import mekanism.api.*;
import mekanism.api.math.FloatingLong;

public interface IEnergyContainer {
    FloatingLong getEnergy();

    void setEnergy(FloatingLong energy);

    FloatingLong getMaxEnergy();

    /** Puts in what fits and gives back the rest. */
    FloatingLong insert(FloatingLong amount, Action action, AutomationType automationType);

    /** Takes out up to the amount and gives what was taken. */
    FloatingLong extract(FloatingLong amount, Action action, AutomationType automationType);
}
