// Stand-in for Minecraft 1.20.1's block state Property: a name and the values it may take.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.Direction;

public final class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    private Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public static Property<Integer> integer(String name, int min, int max) {
        // No range check here, unlike Minecraft, which throws for a min below zero or a max not
        // above min.
        return new Property<>(name, IntStream.rangeClosed(min, max).boxed().toList());
    }

    public static Property<Boolean> bool(String name) {
        return new Property<>(name, List.of(false, true));
    }

    public static Property<Direction> direction(String name, Direction... values) {
        return new Property<>(name, List.of(values));
    }

    public String getName() {
        return name;
    }

    public List<T> getPossibleValues() {
        return values;
    }

    @Override
    public String toString() {
        return name;
    }
}
