// Stand-in for Minecraft (not the game): a figure of an entity that items modify.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}
