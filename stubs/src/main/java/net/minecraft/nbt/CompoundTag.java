// Stand-in for Minecraft's CompoundTag: only what Sculks of Arda calls. Values are held in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Number num(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /**
     * Returns the tag just stored, whereas the game returns the value previously held under the
     * key, or null.
     */
    public Tag put(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public void putByte(String key, byte v) {
        values.put(key, v);
    }

    public byte getByte(String key) {
        return num(key).byteValue();
    }

    public void putBoolean(String key, boolean v) {
        putByte(key, (byte) (v ? 1 : 0));
    }

    public boolean getBoolean(String key) {
        return getByte(key) != 0;
    }

    public void putInt(String key, int v) {
        values.put(key, v);
    }

    public int getInt(String key) {
        return num(key).intValue();
    }

    public void putLong(String key, long v) {
        values.put(key, v);
    }

    public long getLong(String key) {
        return num(key).longValue();
    }

    public void putFloat(String key, float v) {
        values.put(key, v);
    }

    public float getFloat(String key) {
        return num(key).floatValue();
    }

    public void putString(String key, String v) {
        values.put(key, v);
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /**
     * The type argument is ignored, whereas the game gives an empty list when a non-empty list
     * holds another element type.
     */
    public ListTag getList(String key, int type) {
        return values.get(key) instanceof ListTag l ? l : new ListTag();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }
}
