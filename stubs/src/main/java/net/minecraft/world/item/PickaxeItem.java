// Stand-in for Minecraft (not the game): a pickaxe.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int damage, float speed, Properties properties) {
        super(damage, speed, tier, properties);
    }
}
