// Stand-in for Minecraft (not the game): a tab of the creative inventory.
package net.minecraft.world.item;

public record CreativeModeTab(String label) {
    public static final CreativeModeTab TAB_TOOLS = new CreativeModeTab("tools");
    /** TAB_COMBAT */
    public static final CreativeModeTab f_40757_ = new CreativeModeTab("combat");
    /** TAB_MATERIALS */
    public static final CreativeModeTab f_40759_ = new CreativeModeTab("materials");
}
