// Stand-in for the morevanillalib library (not that library): the superclass of a ranged tool, which holds its material.
package de.melanx.morevanillalib.api.ranged;

import de.melanx.morevanillalib.api.ToolType;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;

public class RangeToolBase extends TieredItem {
    private final Tier toolMaterial;
    private final ToolType toolType;

    public RangeToolBase(Tier toolMaterial, ToolType toolType, Properties properties) {
        super(toolMaterial, properties);
        this.toolMaterial = toolMaterial;
        this.toolType = toolType;
    }

    public ToolType getToolType() {
        return toolType;
    }
}
