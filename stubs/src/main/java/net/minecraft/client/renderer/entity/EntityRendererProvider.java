// Stand-in for Minecraft's client (not the game, which draws): makes an entity type's renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What a renderer is made with; the stand-in draws nothing, so it holds nothing. */
    class Context {
    }
}
