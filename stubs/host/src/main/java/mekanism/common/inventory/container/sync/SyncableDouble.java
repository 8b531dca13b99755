// Stand-in for Mekanism 10.4's SyncableDouble.
package mekanism.common.inventory.container.sync;

import java.util.function.*;

public class SyncableDouble implements ISyncableData {
    private final DoubleSupplier getter;
    private final DoubleConsumer setter;

    private SyncableDouble(DoubleSupplier getter, DoubleConsumer setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public static SyncableDouble create(DoubleSupplier getter, DoubleConsumer setter) {
        return new SyncableDouble(getter, setter);
    }

    @Override
    public void sync() {
        setter.accept(getter.getAsDouble());
    }
}
