// Stand-in for Mojang's VertexConsumer: the buffer a renderer draws into.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
