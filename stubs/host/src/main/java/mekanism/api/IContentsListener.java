// Stand-in for Mekanism 10.4's IContentsListener: told when a tank, slot or container changes.
package mekanism.api;

@FunctionalInterface
public interface IContentsListener {
    void onContentsChanged();
}
