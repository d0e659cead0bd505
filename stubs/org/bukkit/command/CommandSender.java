// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
