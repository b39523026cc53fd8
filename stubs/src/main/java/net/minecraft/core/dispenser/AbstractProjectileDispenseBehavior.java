// Stand-in for Minecraft (not the game): a dispenser behaviour that fires a projectile.
package net.minecraft.core.dispenser;

import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractProjectileDispenseBehavior implements DispenseItemBehavior {
    @Override
    public ItemStack dispense(Level level, Position position, ItemStack stack) {
        Projectile projectile = m_6895_(level, position, stack);
        // Only places the projectile, without motion; the game also shoots it out along the
        // dispenser's facing.
        projectile.setPos(position.m_7096_(), position.m_7098_(), position.m_7094_());
        level.addFreshEntity(projectile);
        stack.shrink(1);
        return stack;
    }

    protected abstract Projectile m_6895_(Level level, Position position, ItemStack stack);
}
