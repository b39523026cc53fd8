// Stand-in for the lumberjack mod (not that mod): its axe, as much of it as 001 reads.
package net.doubledoordev.lumberjack.items;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;

public class ItemLumberAxe extends TieredItem {
    public ItemLumberAxe(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
