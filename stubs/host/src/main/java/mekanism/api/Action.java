// Stand-in for Mekanism 10.4's Action: whether an insert or extract really happens.
package mekanism.api;

public enum Action {
    EXECUTE,
    SIMULATE;

    public boolean execute() {
        return this == EXECUTE;
    }
}
