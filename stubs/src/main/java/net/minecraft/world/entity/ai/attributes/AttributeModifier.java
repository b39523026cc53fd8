// Stand-in for Minecraft (not the game): an amount added to an attribute.
package net.minecraft.world.entity.ai.attributes;

public record AttributeModifier(String name, double amount) {
    public double m_22218_() {
        return amount;
    }
}
