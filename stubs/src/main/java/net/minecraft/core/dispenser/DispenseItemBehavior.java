// Stand-in for Minecraft (not the game): what a dispenser does with an item.
package net.minecraft.core.dispenser;

import net.minecraft.core.Position;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface DispenseItemBehavior {
    /** Dispenses from the stack at the dispenser's position; gives what is left of the stack. */
    ItemStack dispense(Level level, Position position, ItemStack stack);
}
