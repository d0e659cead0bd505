// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.Packet;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftWorld;
import selratra.Question;

/** A player standing in a world; what is sent to it is kept for the caller to read. */
public class Player extends Entity implements OfflinePlayer, CommandSender {
    private final String name;
    private Question question;
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    public final List<Map.Entry<String, byte[]>> pluginMessages = new ArrayList<>();

    public Player(String name, Location location) {
        super(new EntityPlayer(((CraftWorld) location.getWorld()).getHandle()));
        this.name = name;
        handle.bukkitEntity = this;
        handle.setPosition(location);
        getHandler().world.players.add(getHandler());
    }

    @Override
    public EntityPlayer getHandler() {
        return (EntityPlayer) handle;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public void sendPacket(Packet<?> packet) {
        getHandler().sendPacket(packet);
    }

    public void sendPluginMessage(String channel, byte[] message) {
        pluginMessages.add(Map.entry(channel, message));
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /** A chat line goes to the current question, as the server hands it on. */
    public void chat(String text) {
        if (question != null) question.accept(text);
    }
}
