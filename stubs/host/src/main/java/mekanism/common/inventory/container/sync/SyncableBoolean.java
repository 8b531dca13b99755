// Stand-in for Mekanism 10.4's SyncableBoolean.
package mekanism.common.inventory.container.sync;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import java.util.function.BooleanSupplier;

public record SyncableBoolean(BooleanSupplier getter, BooleanConsumer setter) implements ISyncableData {
    public static SyncableBoolean create(BooleanSupplier getter, BooleanConsumer setter) {
        return new SyncableBoolean(getter, setter);
    }

    @Override
    public void sync() {
        // Mekanism sends only changed values. This passes the value on every call.
        setter.accept(getter.getAsBoolean());
    }
}
