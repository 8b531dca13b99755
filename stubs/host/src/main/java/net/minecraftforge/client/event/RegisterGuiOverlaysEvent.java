// Stand-in for Forge 1.20.1's RegisterGuiOverlaysEvent.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final Map<String, IGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(Map<String, IGuiOverlay> overlays) {
        this.overlays = overlays;
    }

    /** Adds an overlay drawn after every other. */
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        // A repeated id replaces the overlay here; Forge throws.
        overlays.put(id, overlay);
    }
}
