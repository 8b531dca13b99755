// Stand-in for Mekanism 10.4's CharPredicate.
package mekanism.api.functions;

@FunctionalInterface
public interface CharPredicate {
    boolean test(char c);
}
