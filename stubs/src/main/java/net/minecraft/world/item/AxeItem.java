// Stand-in for Minecraft (not the game): a axe.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float damage, float speed, Properties properties) {
        super(damage, speed, tier, properties);
    }
}
