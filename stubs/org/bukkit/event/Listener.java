// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.event;

public interface Listener {
}
