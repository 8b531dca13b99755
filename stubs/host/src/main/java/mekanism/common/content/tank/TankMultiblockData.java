// Stand-in for Mekanism 10.4's TankMultiblockData: a dynamic tank structure, counting the ticks it is given.
package mekanism.common.content.tank;

import mekanism.common.lib.multiblock.MultiblockData;
import net.minecraft.world.level.Level;

public class TankMultiblockData extends MultiblockData {
    public int ticks;

    @Override
    public boolean tick(Level world) {
        ticks++;
        return false;
    }
}
