// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> entries = new HashMap<>();

    /** Copies the other compound's entries in. */
    public void a(NBTTagCompound other) {
        entries.putAll(other.entries);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(entries.get(key));
    }

    public void setBoolean(String key, boolean value) {
        entries.put(key, value);
    }
}
