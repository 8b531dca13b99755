// Stand-in for Mekanism 10.4's SyncableDouble.
package mekanism.common.inventory.container.sync;

import java.util.function.*;

public record SyncableDouble(DoubleSupplier getter, DoubleConsumer setter) implements ISyncableData {
    public static SyncableDouble create(DoubleSupplier getter, DoubleConsumer setter) {
        return new SyncableDouble(getter, setter);
    }

    @Override
    public void sync() {
        // Mekanism sends only changed values. This passes the value on every call.
        setter.accept(getter.getAsDouble());
    }
}
