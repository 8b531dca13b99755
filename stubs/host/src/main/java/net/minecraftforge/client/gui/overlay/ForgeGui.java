// Stand-in for Forge 1.20.1's ForgeGui: the in-game HUD the overlays draw on.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
