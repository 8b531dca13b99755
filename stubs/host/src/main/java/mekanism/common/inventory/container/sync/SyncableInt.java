// Stand-in for Mekanism 10.4's SyncableInt.
package mekanism.common.inventory.container.sync;

import java.util.function.*;

public record SyncableInt(IntSupplier getter, IntConsumer setter) implements ISyncableData {
    public static SyncableInt create(IntSupplier getter, IntConsumer setter) {
        return new SyncableInt(getter, setter);
    }

    @Override
    public void sync() {
        // Mekanism sends only changed values. This passes the value on every call.
        setter.accept(getter.getAsInt());
    }
}
