// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.scheduler;

public class BukkitScheduler {
}
