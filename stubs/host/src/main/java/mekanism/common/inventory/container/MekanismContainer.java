// Stand-in for Mekanism 10.4's MekanismContainer: a menu with the values it keeps in step.
package mekanism.common.inventory.container;

import java.util.*;

import mekanism.common.inventory.container.sync.ISyncableData;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class MekanismContainer extends AbstractContainerMenu {
    /**
     * Not synced automatically here, unlike Mekanism's menu.
     */
    private final List<ISyncableData> trackedData = new ArrayList<>();

    protected MekanismContainer(ContainerTypeRegistryObject<?> type, int id) {
        super(type.get(), id);
    }

    public void track(ISyncableData data) {
        trackedData.add(data);
    }

    public List<ISyncableData> getTrackedData() {
        return trackedData;
    }
}
