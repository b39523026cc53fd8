// Stand-in for Minecraft (not the game): named values in saved data.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    /** Whether key holds a value of the type: 8 string, 9 list, 10 compound, 99 any number. */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        return switch (type) {
            case 8 -> value instanceof String;
            case 9 -> value instanceof ListTag;
            case 10 -> value instanceof CompoundTag;
            case 99 -> value instanceof Number;
            // Any other type id, such as 3 for int, always gives false in this stub, while the
            // game matches that exact tag type.
            default -> false;
        };
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public int m_128451_(String key) {
        return m_128425_(key, 99) ? ((Number) values.get(key)).intValue() : 0;
    }

    public double getDouble(String key) {
        return m_128425_(key, 99) ? ((Number) values.get(key)).doubleValue() : 0;
    }

    public String getString(String key) {
        return m_128425_(key, 8) ? (String) values.get(key) : "";
    }

    public ListTag getList(String key) {
        return m_128425_(key, 9) ? (ListTag) values.get(key) : new ListTag();
    }

    public void remove(String key) {
        values.remove(key);
    }
}
