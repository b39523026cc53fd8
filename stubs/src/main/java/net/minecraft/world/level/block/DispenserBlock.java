// Stand-in for Minecraft (not the game): the dispenser's behaviour for each item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class DispenserBlock {
    private static final Map<Item, DispenseItemBehavior> BEHAVIORS = new HashMap<>();

    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) {
        BEHAVIORS.put(item.asItem(), behavior);
    }

    /** The behaviour for the stack's item, or null when a dispenser would drop it as it is. */
    public static DispenseItemBehavior getBehavior(ItemStack stack) {
        return BEHAVIORS.get(stack.getItem());
    }
}
