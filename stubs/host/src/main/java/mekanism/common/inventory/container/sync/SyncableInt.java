// Stand-in for Mekanism 10.4's SyncableInt.
package mekanism.common.inventory.container.sync;

import java.util.function.*;

public class SyncableInt implements ISyncableData {
    private final IntSupplier getter;
    private final IntConsumer setter;

    private SyncableInt(IntSupplier getter, IntConsumer setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public static SyncableInt create(IntSupplier getter, IntConsumer setter) {
        return new SyncableInt(getter, setter);
    }

    @Override
    public void sync() {
        setter.accept(getter.getAsInt());
    }
}
