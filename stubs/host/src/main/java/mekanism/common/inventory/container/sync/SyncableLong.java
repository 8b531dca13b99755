// Stand-in for Mekanism 10.4's SyncableLong.
package mekanism.common.inventory.container.sync;

import java.util.function.*;

public class SyncableLong implements ISyncableData {
    private final LongSupplier getter;
    private final LongConsumer setter;

    private SyncableLong(LongSupplier getter, LongConsumer setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public static SyncableLong create(LongSupplier getter, LongConsumer setter) {
        return new SyncableLong(getter, setter);
    }

    @Override
    public void sync() {
        setter.accept(getter.getAsLong());
    }
}
