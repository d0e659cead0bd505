// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.plugin.Plugin;

/** Keeps the registered channels so they can be read back. */
public class Messenger {
    public final Map<String, PluginMessageListener> incoming = new HashMap<>();
    public final Set<String> outgoing = new HashSet<>();

    public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        incoming.put(channel, listener);
    }

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(channel);
    }
}
