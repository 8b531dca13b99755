// Stand-in for Minecraft 1.20.1's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected final T menu;
    protected int imageWidth = 176;
    /** imageHeight */
    protected int f_97727_ = 166;
    /** titleLabelX */
    protected int f_97728_ = 8;
    /** titleLabelY */
    protected int f_97729_ = 6;
    /** inventoryLabelX */
    protected int f_97730_ = 8;
    /** inventoryLabelY */
    protected int f_97731_;
    /** playerInventoryTitle */
    protected final Component f_169604_;
    protected int leftPos;
    protected int topPos;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
        this.f_169604_ = inventory.getDisplayName();
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - f_97727_) / 2;
    }

    @Override
    public T getMenu() {
        return menu;
    }

    /** Widgets first, then the labels, which are drawn relative to the screen's corner. */
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // No background, slots or tooltips are drawn, unlike Minecraft, and the labels keep
        // image-relative coordinates because no pose translation is applied.
        super.render(graphics, mouseX, mouseY, partialTick);
        renderLabels(graphics, mouseX - leftPos, mouseY - topPos);
    }

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(font, title, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(font, f_169604_, f_97730_, f_97731_, 0x404040, false);
    }

    @Override
    public void tick() {
        m_181908_();
    }

    /** containerTick */
    protected void m_181908_() {
    }
}
