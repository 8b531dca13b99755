// Stand-in for Mekanism 10.4's AttributeStateFacing: the block faces one of the four horizontal directions.
package mekanism.common.block.attribute;

public class AttributeStateFacing implements Attribute {
}
