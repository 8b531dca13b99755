// Stand-in for Mekanism 10.4's SyncableLong.
package mekanism.common.inventory.container.sync;

import java.util.function.*;

public record SyncableLong(LongSupplier getter, LongConsumer setter) implements ISyncableData {
    public static SyncableLong create(LongSupplier getter, LongConsumer setter) {
        return new SyncableLong(getter, setter);
    }

    @Override
    public void sync() {
        // Copies the getter's value straight to the setter. Mekanism sends only changed values by
        // packet.
        setter.accept(getter.getAsLong());
    }
}
