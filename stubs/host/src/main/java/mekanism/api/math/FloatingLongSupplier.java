// Stand-in for Mekanism 10.4's FloatingLongSupplier.
package mekanism.api.math;

import java.util.function.Supplier;

@FunctionalInterface
public interface FloatingLongSupplier extends Supplier<FloatingLong> {
    @Override
    FloatingLong get();
}
