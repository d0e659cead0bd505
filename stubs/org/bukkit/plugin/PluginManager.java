// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Plugin> plugins = new ArrayList<>();

    /** Registers on the handler list of the nearest class, from type upward, that declares one. */
    public void registerEvent(Class<? extends Event> type, Listener listener, EventPriority priority,
                              EventExecutor executor, Plugin plugin, boolean ignoreCancelled) {
        // Bukkit refuses to register for a plugin that is not enabled; this stub registers it
        // anyway.
        for (Class<?> at = type; at != null; at = at.getSuperclass()) {
            try {
                Method method = at.getDeclaredMethod("getHandlerList");
                ((HandlerList) method.invoke(null)).register(listener, priority, executor, plugin, ignoreCancelled);
                return;
            } catch (NoSuchMethodException ignored) {
                // look further up
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Bukkit throws IllegalPluginAccessException here instead.
        throw new IllegalArgumentException("No handler list for " + type.getName());
    }

    public void callEvent(Event event) {
        event.getHandlers().call(event);
    }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) if (plugin.getName().equals(name)) return plugin;
        return null;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public boolean isPluginEnabled(Plugin plugin) {
        return plugin != null && plugins.contains(plugin) && plugin.isEnabled();
    }

    public boolean isPluginEnabled(String name) {
        return isPluginEnabled(getPlugin(name));
    }

    public void enablePlugin(Plugin plugin) {
        if (!plugins.contains(plugin)) plugins.add(plugin);
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
        // Only event handlers are dropped here; Bukkit also cancels the plugin's tasks and
        // unregisters its services and messaging channels.
        HandlerList.unregisterAll(plugin);
    }

    /** Reads name and main from the jar's plugin.yml and creates that class. */
    public Plugin loadPlugin(File file) throws InvalidPluginException {
        try (JarFile jar = new JarFile(file)) {
            JarEntry entry = jar.getJarEntry("plugin.yml");
            if (entry == null) throw new InvalidPluginException("No plugin.yml in " + file);
            Properties description = new Properties();
            // The file is read as Java properties rather than YAML, with no check that name or
            // main is present.
            description.load(jar.getInputStream(entry));
            ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
            JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main"), true, loader)
                    .getDeclaredConstructor().newInstance();
            plugin.setName(description.getProperty("name"));
            plugins.add(plugin);
            return plugin;
        } catch (InvalidPluginException e) {
            throw e;
        } catch (Exception e) {
            throw new InvalidPluginException(e);
        }
    }

    public Plugin[] loadPlugins(File directory) {
        List<Plugin> loaded = new ArrayList<>();
        File[] files = directory.listFiles((dir, name) -> name.endsWith(".jar"));
        if (files != null) {
            for (File file : files) {
                try {
                    loaded.add(loadPlugin(file));
                } catch (InvalidPluginException ignored) {
                    // not a plugin
                }
            }
        }
        return loaded.toArray(new Plugin[0]);
    }
}
