// Stand-in for the morevanillalib library (not that library): a ranged tool, a hammer or an excavator.
package de.melanx.morevanillalib.api.ranged;

import de.melanx.morevanillalib.api.ToolType;

public class RangeItem extends RangeToolBase {
    public RangeItem(RangeMaterials material, ToolType toolType, Properties properties) {
        super(material, toolType, properties);
    }
}
