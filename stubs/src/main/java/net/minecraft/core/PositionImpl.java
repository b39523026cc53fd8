// Stand-in for Minecraft (not the game): a point in the world, such as a dispenser's.
package net.minecraft.core;

public record PositionImpl(double m_7096_, double m_7098_, double m_7094_) implements Position {
}
