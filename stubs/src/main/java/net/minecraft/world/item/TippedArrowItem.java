// Stand-in for Minecraft (not the game): an arrow item that carries a potion.
package net.minecraft.world.item;

public class TippedArrowItem extends ArrowItem {
    public TippedArrowItem(Properties properties) {
        super(properties);
    }
}
