// Stand-in for the morevanillalib library of vanillahammers and vanillaexcavators (not that library): the kinds of ranged tool.
package de.melanx.morevanillalib.api;

public enum ToolType {
    PICKAXE, SHOVEL
}
