// Stand-in for Forge's client (not Forge itself): the event in which mods register colour handlers.
package net.minecraftforge.client.event;

import net.minecraft.client.color.item.ItemColors;
import net.minecraftforge.eventbus.api.Event;

public class ColorHandlerEvent extends Event {
    public static class Item extends ColorHandlerEvent {
        private final ItemColors itemColors;

        public Item(ItemColors itemColors) {
            this.itemColors = itemColors;
        }

        public ItemColors getItemColors() {
            return itemColors;
        }
    }
}
