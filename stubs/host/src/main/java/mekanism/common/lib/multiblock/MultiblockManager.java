// Stand-in for Mekanism 10.4's MultiblockManager: keeps the structures of one kind.
package mekanism.common.lib.multiblock;

import java.util.*;

public class MultiblockManager<T extends MultiblockData> {
    private final Set<T> dirty = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Notes a structure whose state changed, to be saved and sent to clients. */
    public void handleDirtyMultiblock(T multiblock) {
        dirty.add(multiblock);
    }

    public Set<T> getDirtyMultiblocks() {
        return dirty;
    }
}
