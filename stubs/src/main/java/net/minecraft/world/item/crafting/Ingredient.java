// Stand-in for Minecraft (not the game): what repairs an item; the stand-in repairs nothing.
package net.minecraft.world.item.crafting;

public class Ingredient {
    public static final Ingredient EMPTY = new Ingredient();
}
