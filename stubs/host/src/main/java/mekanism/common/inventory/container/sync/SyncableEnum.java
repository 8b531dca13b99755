// Stand-in for Mekanism 10.4's SyncableEnum: an enum sent as its index.
package mekanism.common.inventory.container.sync;

import java.util.function.*;

import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;

public class SyncableEnum<ENUM extends Enum<ENUM>> implements ISyncableData {
    private final Int2ObjectFunction<ENUM> decoder;
    private final Supplier<ENUM> getter;
    private final Consumer<ENUM> setter;

    private SyncableEnum(Int2ObjectFunction<ENUM> decoder, Supplier<ENUM> getter, Consumer<ENUM> setter) {
        this.decoder = decoder;
        this.getter = getter;
        this.setter = setter;
    }

    public static <ENUM extends Enum<ENUM>> SyncableEnum<ENUM> create(Int2ObjectFunction<ENUM> decoder, ENUM defaultValue,
            Supplier<ENUM> getter, Consumer<ENUM> setter) {
        return new SyncableEnum<>(decoder, getter, setter);
    }

    @Override
    public void sync() {
        // The value goes through its ordinal and the decoder, as over the network, but on every
        // call rather than only on change.
        setter.accept(decoder.get(getter.get().ordinal()));
    }
}
