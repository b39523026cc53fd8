// Stand-in for Minecraft (not the game): a hoe.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int damage, float speed, Properties properties) {
        super(damage, speed, tier, properties);
    }
}
