// Stand-in for Minecraft and Forge (not the game): an arrow item, which a bow turns into an arrow entity.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }

    /** createArrow */
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        return new Arrow(level, shooter);
    }

    /** Forge: whether a shot with the bow uses no arrow up. */
    public boolean isInfinite(ItemStack stack, ItemStack bow, Player player) {
        return false;
    }
}
