// Stand-in for Minecraft 1.20.1's LevelRenderer: the renderer is not rebuilt, each line box drawn is recorded.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    /** The line boxes of the last frame, in the coordinates they were drawn with. */
    public static final List<LineBox> LINE_BOXES = new ArrayList<>();

    /** renderLineBox */
    public static void m_109646_(PoseStack pose, VertexConsumer buffer, AABB box, float r, float g, float b, float a) {
        LINE_BOXES.add(new LineBox(box, r, g, b, a));
    }

    public record LineBox(AABB box, float red, float green, float blue, float alpha) {
    }
}
