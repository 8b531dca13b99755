// Stand-in for Mekanism 10.4's MultiblockData: the state a formed structure's blocks share.
package mekanism.common.lib.multiblock;

import java.util.UUID;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MultiblockData {
    @Nullable
    public UUID inventoryID;
    /** The game time of the structure's last regular tick. */
    public long lastTick = Long.MIN_VALUE;
    private boolean formed;

    public boolean isFormed() {
        return formed;
    }

    public void setFormedForce(boolean formed) {
        this.formed = formed;
    }

    /** One tick of the structure's work; true when it changed in a way the client must see. */
    public boolean tick(Level world) {
        return false;
    }
}
