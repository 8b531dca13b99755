/*
 * Client-side content tests. They check the collector's area box drawn after visuals are turned
 * on, the order and contents of the creative tab, and the JEI information pages.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import static jp.norrilor.taikun.mektimeaccel.TestWorld.GAME;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.place;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.spot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.registries.MTCreativeTabs;
import jp.norrilor.taikun.mektimeaccel.registries.MTGases;
import jp.norrilor.taikun.mektimeaccel.registries.MTItems;
import jp.norrilor.taikun.mektimeaccel.tile.TileTickCollector;

import mekanism.api.chemical.gas.GasStack;
import mekanism.client.jei.MekanismJEI;
import mekanism.common.item.block.ItemBlockChemicalTank;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.library.load.registration.RecipeRegistration.InfoPage;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** J9, J11, J12: the area box, the creative tab and the JEI pages. */
class ClientContentTest {

    @Test
    void withVisualsOnTheAreaIsDrawnAsABoxAroundTheBlock() {
        TileTickCollector collector = place(MTBlocks.MECHANICAL_TICK_COLLECTOR, spot(), Direction.NORTH);
        GAME.client.render(0);
        // Nothing is drawn before toggleClientRendering, so the box is off by default.
        assertTrue(LevelRenderer.LINE_BOXES.isEmpty());
        collector.toggleClientRendering();
        GAME.client.render(0);
        // The box spans 7 blocks per axis, from -3 to 4, which matches the default collector
        // radius of 3 (2 × 3 + 1). It is grown by 0.002 and drawn with red 1, green and blue of
        // 0xB1 and 0x3D over 255, and alpha 1.
        assertEquals(List.of(new LevelRenderer.LineBox(new AABB(-3, -3, -3, 4, 4, 4).m_82400_(0.002), 1F, 0xB1 / 255F, 0x3D / 255F, 1F)),
                LevelRenderer.LINE_BOXES);
    }

    @Test
    void theTabListsTheBlocksThenTheItemsThenAFullCreativeTankOfEachGas() {
        List<Item> expected = new ArrayList<>();
        MTBlocks.all().forEach(block -> expected.add(block.asItem()));
        MTItems.all().forEach(item -> expected.add(item.get()));
        List<ItemStack> shown = MTCreativeTabs.MAIN.get().getDisplayItems();
        // The first 13 entries are the block items followed by the plain items: 9 plus 4, as
        // counted in the launch test.
        assertEquals(expected, shown.subList(0, 13).stream().map(ItemStack::m_41720_).toList());
        // Every entry after the blocks and items must be a chemical tank item. The cast fails on
        // anything else.
        List<GasStack> tanks = shown.subList(13, shown.size()).stream().map(stack -> ((ItemBlockChemicalTank) stack.m_41720_()).getGas(stack)).toList();
        assertEquals(List.of(MTGases.CRUDE_ENVIRONMENTAL_FLUX.get(), MTGases.CRUDE_BIOLOGICAL_FLUX.get(), MTGases.CRUDE_MECHANICAL_FLUX.get(),
                MTGases.SPARE_TIME.get(), MTGases.ENVIRONMENTAL_FLUX.get(), MTGases.BIOLOGICAL_FLUX.get(), MTGases.MECHANICAL_FLUX.get(),
                MTGases.SPENT_FLUX.get()), tanks.stream().map(GasStack::getType).toList());
        // Each tank is full, holding Long.MAX_VALUE of its gas.
        assertTrue(tanks.stream().allMatch(tank -> tank.getAmount() == Long.MAX_VALUE));
        assertEquals("Mekanism Time Accelerator", MTCreativeTabs.MAIN.get().getDisplayName().getString());
    }

    @Test
    void jeiHasThePagesOfTheCollectorsAcceleratorsSpentFluxAndSpareTime() {
        List<InfoPage> pages = GAME.jei.getInfoPages();
        // Five pages in order, holding 3, 1, 5, 1 and 1 ingredients. The first three are item
        // pages and the last two are gas pages.
        assertEquals(List.of(3, 1, 5, 1, 1), pages.stream().map(page -> page.ingredients().size()).toList());
        assertEquals(List.of(VanillaTypes.ITEM_STACK, VanillaTypes.ITEM_STACK, VanillaTypes.ITEM_STACK, MekanismJEI.TYPE_GAS, MekanismJEI.TYPE_GAS),
                pages.stream().map(InfoPage::type).toList());
        assertEquals(MTBlocks.SPARE_TICK_COLLECTOR.asItem(), ((ItemStack) pages.get(1).ingredients().get(0)).m_41720_());
        assertEquals(MTGases.SPENT_FLUX.get(), ((GasStack) pages.get(3).ingredients().get(0)).getType());
        for (InfoPage page : pages) {
            // Looks for a space in the first line of each page. An untranslated key has none, so a
            // space shows that real text was found.
            assertNotEquals(-1, page.text().get(0).getString().indexOf(' '), "a translated text: " + page.text().get(0).getString());
        }
    }
}
