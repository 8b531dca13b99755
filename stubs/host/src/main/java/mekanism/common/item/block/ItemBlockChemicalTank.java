// Stand-in for Mekanism 10.4's chemical tank item: gas kept in the stack; the creative tier never empties.
package mekanism.common.item.block;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.gas.*;
import mekanism.common.tier.ChemicalTankTier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistry;

public class ItemBlockChemicalTank extends Item {
    private final ChemicalTankTier tier;

    public ItemBlockChemicalTank(ChemicalTankTier tier) {
        super(new Properties().m_41487_(1));
        this.tier = tier;
    }

    public long getCapacity() {
        return tier.getStorage();
    }

    public GasStack getGas(ItemStack stack) {
        // Gas is kept in plain tag keys here. Mekanism's tank item keeps it behind a chemical
        // handler capability.
        CompoundTag tag = stack.getOrCreateTag();
        Gas gas = tag.getString("gas").isEmpty() ? null : ForgeRegistry.of(MekanismAPI.GAS_REGISTRY_NAME).getValue(new ResourceLocation(tag.getString("gas")));
        return gas == null ? GasStack.EMPTY : new GasStack(gas, tag.getLong("amount"));
    }

    public void setGas(ItemStack stack, GasStack gas) {
        if (tier == ChemicalTankTier.CREATIVE && !getGas(stack).isEmpty()) {
            return;
        }
        stack.getOrCreateTag().putString("gas", gas.isEmpty() ? "" : gas.getType().getRegistryName().toString());
        stack.getOrCreateTag().m_128356_("amount", gas.getAmount());
    }
}
