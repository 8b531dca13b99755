// Stand-in for Mekanism 10.4's ChemicalAttribute: an extra property a chemical may be registered with.
package mekanism.api.chemical.attribute;

public abstract class ChemicalAttribute {
}
