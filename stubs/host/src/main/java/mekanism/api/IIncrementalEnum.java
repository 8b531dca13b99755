// Stand-in for Mekanism 10.4's IIncrementalEnum: an enum that cycles through its values.
package mekanism.api;

public interface IIncrementalEnum<TYPE extends Enum<TYPE> & IIncrementalEnum<TYPE>> {
    TYPE byIndex(int index);

    @SuppressWarnings("unchecked")
    default TYPE getNext() {
        return byIndex(((TYPE) this).ordinal() + 1);
    }
}
