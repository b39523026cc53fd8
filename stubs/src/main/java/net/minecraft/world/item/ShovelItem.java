// Stand-in for Minecraft (not the game): a shovel.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float damage, float speed, Properties properties) {
        super(damage, speed, tier, properties);
    }
}
