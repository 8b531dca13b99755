// Stand-in for Mekanism 10.4's ConfigInfo: one transmission type's side configuration.
package mekanism.common.tile.component.config;

import java.util.*;

import mekanism.api.RelativeSide;
import mekanism.common.tile.component.config.slot.ISlotInfo;

import org.jetbrains.annotations.Nullable;

public class ConfigInfo {
    private final Map<DataType, ISlotInfo> slotInfo = new EnumMap<>(DataType.class);
    private final Map<RelativeSide, DataType> sideConfig = new EnumMap<>(RelativeSide.class);
    private boolean ejecting;

    public void addSlotInfo(DataType dataType, ISlotInfo info) {
        slotInfo.put(dataType, info);
    }

    @Nullable
    public ISlotInfo getSlotInfo(DataType dataType) {
        return slotInfo.get(dataType);
    }

    public void setDataType(DataType dataType, RelativeSide... sides) {
        for (RelativeSide side : sides) {
            sideConfig.put(side, dataType);
        }
    }

    public DataType getDataType(RelativeSide side) {
        return sideConfig.getOrDefault(side, DataType.NONE);
    }

    public void setEjecting(boolean ejecting) {
        this.ejecting = ejecting;
    }

    public boolean isEjecting() {
        return ejecting;
    }
}
