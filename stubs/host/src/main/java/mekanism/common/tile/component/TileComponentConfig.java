// Stand-in for Mekanism 10.4's TileComponentConfig: a machine's side configuration per transmission type.
package mekanism.common.tile.component;

import java.util.*;

import mekanism.api.RelativeSide;
import mekanism.common.lib.transmitter.TransmissionType;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.tile.component.config.*;
import mekanism.common.tile.component.config.slot.ISlotInfo;

import org.jetbrains.annotations.Nullable;

public class TileComponentConfig {
    private final Map<TransmissionType, ConfigInfo> configInfo = new EnumMap<>(TransmissionType.class);

    public TileComponentConfig(TileEntityMekanism tile, TransmissionType... types) {
        for (TransmissionType type : types) {
            configInfo.put(type, new ConfigInfo());
        }
    }

    @Nullable
    public ConfigInfo getConfig(TransmissionType type) {
        return configInfo.get(type);
    }

    /** Every side takes the container in, and nothing comes out. */
    public ConfigInfo setupInputConfig(TransmissionType type, Object container) {
        ConfigInfo config = getConfig(type);
        // Ignores the container, unlike Mekanism, whose slot info is built around the given tanks.
        config.addSlotInfo(DataType.INPUT, new ISlotInfo() {
            @Override
            public boolean canInput() {
                return true;
            }

            @Override
            public boolean canOutput() {
                return false;
            }
        });
        config.setDataType(DataType.INPUT, RelativeSide.values());
        config.setEjecting(false);
        return config;
    }
}
