// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
    /** Every line logged, in order. */
    public final List<String> lines = new ArrayList<>();

    public void log(String line) {
        lines.add(line);
        System.out.println(line);
    }

    public void sendMessage(String message) {
        log(message);
    }
}
