/*
 * Registers JEI information pages that describe the mod's machines and gases. JEI finds the class
 * through its annotation, identifies it by the id from getPluginUid, and calls registerRecipes.
 * That method groups ingredients that share one text: the three kind-specific tick collectors
 * share one page, and the spare tick collector has its own. The single-block accelerator shares a
 * page with every registered area accelerator tier. The two gases are each shown as a stack of
 * 1000 under Mekanism's gas ingredient type.
 */
package jp.norrilor.taikun.mektimeaccel.jei;

import java.util.ArrayList;
import java.util.List;

import jp.norrilor.taikun.mektimeaccel.MTLang;
import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;
import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.registries.MTGases;

import mekanism.client.jei.MekanismJEI;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/** JEI support: info pages for the mod's blocks and gases. */
@JeiPlugin
public class MTJeiPlugin implements IModPlugin {

    @Override
    @NotNull
    public ResourceLocation getPluginUid() {
        // Namespaced under the mod id, and JEI keys the plugin by this id, so it must stay stable.
        return MekTimeAccel.rl("jei");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registry) {
        // List.of gives one info page that is attached to all three stacks, rather than three
        // separate pages.
        List<ItemStack> collectors = List.of(
              MTBlocks.ENVIRONMENTAL_TICK_COLLECTOR.getItemStack(),
              MTBlocks.BIOLOGICAL_TICK_COLLECTOR.getItemStack(),
              MTBlocks.MECHANICAL_TICK_COLLECTOR.getItemStack());
        registry.addIngredientInfo(collectors, VanillaTypes.ITEM_STACK,
              MTLang.JEI_COLLECTOR.translate());
        registry.addIngredientInfo(MTBlocks.SPARE_TICK_COLLECTOR.getItemStack(), VanillaTypes.ITEM_STACK,
              MTLang.JEI_SPARE_COLLECTOR.translate());
        // This is a mutable copy because List.of is immutable and the area tiers are appended
        // next.
        List<ItemStack> accelerators = new ArrayList<>(List.of(MTBlocks.TIME_ACCELERATOR.getItemStack()));
        // Adds one stack per entry in MTBlocks.AREA_TIME_ACCELERATORS, so only tiers that were
        // actually registered appear on the page.
        MTBlocks.AREA_TIME_ACCELERATORS.values().forEach(block -> accelerators.add(block.getItemStack()));
        registry.addIngredientInfo(accelerators, VanillaTypes.ITEM_STACK,
              MTLang.JEI_ACCELERATOR.translate());
        // Gases use Mekanism's gas ingredient type rather than item stacks, and the amount only
        // decides which stack JEI shows.
        registry.addIngredientInfo(MTGases.SPENT_FLUX.getStack(1000L),
              MekanismJEI.TYPE_GAS, MTLang.JEI_SPENT_FLUX.translate());
        registry.addIngredientInfo(MTGases.SPARE_TIME.getStack(1000L),
              MekanismJEI.TYPE_GAS, MTLang.JEI_SPARE_TIME.translate());
    }
}
