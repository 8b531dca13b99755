// Stand-in for Mekanism 10.4's SyncableFloatingLong.
package mekanism.common.inventory.container.sync;

import java.util.function.*;
import mekanism.api.math.FloatingLong;

public record SyncableFloatingLong(Supplier<FloatingLong> getter, Consumer<FloatingLong> setter) implements ISyncableData {
    public static SyncableFloatingLong create(Supplier<FloatingLong> getter, Consumer<FloatingLong> setter) {
        return new SyncableFloatingLong(getter, setter);
    }

    @Override
    public void sync() {
        // Mekanism sends only changed values. This passes the value on every call.
        setter.accept(getter.get());
    }
}
