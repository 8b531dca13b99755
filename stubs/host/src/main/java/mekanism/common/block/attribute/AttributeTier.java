// Stand-in for Mekanism 10.4's AttributeTier: the tier of a tiered block.
package mekanism.common.block.attribute;

import mekanism.api.tier.ITier;

public record AttributeTier<TIER extends ITier>(TIER tier) implements Attribute {
}
