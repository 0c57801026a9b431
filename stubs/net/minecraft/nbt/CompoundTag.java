// Stand-in for Minecraft's CompoundTag: named values and nested tags; absent values read as 0, "" or false.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128356_(String key, long value) { values.put(key, value); }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public void m_128359_(String key, String value) { values.put(key, value); }

    public void m_128347_(String key, double value) { values.put(key, value); }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public void m_128365_(String key, CompoundTag tag) { values.put(key, tag); }

    public long m_128454_(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }

    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public double m_128459_(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0.0; }

    /**
     * Only a stored Boolean reads true here; the game stores booleans as bytes, so any number with
     * a non-zero low byte reads true.
     */
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }
}
