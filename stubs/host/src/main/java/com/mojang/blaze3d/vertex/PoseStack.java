// Stand-in for Mojang's PoseStack: the transform a renderer draws with, here always at the block.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
