// Stand-in for Mekanism 10.4's ISyncableData: a value a menu keeps in step between server and client.
package mekanism.common.inventory.container.sync;

public interface ISyncableData {
    /** Hands the server's current value to the client's side. */
    void sync();
}
