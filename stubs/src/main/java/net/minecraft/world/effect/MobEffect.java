// Stand-in for Minecraft (not the game): a kind of status effect, with its colour.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

public class MobEffect {
    private static final List<MobEffect> BY_ID = new ArrayList<>();
    private final int color;

    public MobEffect(int color) {
        this.color = color;
        BY_ID.add(this);
    }

    public int getColor() {
        return color;
    }

    public static int getId(MobEffect effect) {
        return BY_ID.indexOf(effect) + 1;
    }

    public static MobEffect byId(int id) {
        return id > 0 && id <= BY_ID.size() ? BY_ID.get(id - 1) : null;
    }
}
