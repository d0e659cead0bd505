// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.Plugin;

/** The listeners registered for one event type and its subclasses, in priority order. */
public class HandlerList {
    private static final List<HandlerList> ALL = new ArrayList<>();
    private final List<Registration> registrations = new ArrayList<>();

    public HandlerList() {
        ALL.add(this);
    }

    public void register(Listener listener, EventPriority priority, EventExecutor executor, Plugin plugin, boolean ignoreCancelled) {
        int at = 0;
        while (at < registrations.size() && registrations.get(at).priority.compareTo(priority) <= 0) at++;
        registrations.add(at, new Registration(listener, priority, executor, plugin, ignoreCancelled));
    }

    public void call(Event event) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
            // A listener's exception propagates out of call here and skips the listeners after it,
            // whereas Bukkit's plugin manager logs the exception and goes on.
            registration.executor.execute(registration.listener, event);
        }
    }

    public static void unregisterAll(Plugin plugin) {
        for (HandlerList list : ALL) list.registrations.removeIf(registration -> registration.plugin == plugin);
    }

    private static final class Registration {
        final Listener listener;
        final EventPriority priority;
        final EventExecutor executor;
        final Plugin plugin;
        final boolean ignoreCancelled;

        Registration(Listener listener, EventPriority priority, EventExecutor executor, Plugin plugin, boolean ignoreCancelled) {
            this.listener = listener;
            this.priority = priority;
            this.executor = executor;
            this.plugin = plugin;
            this.ignoreCancelled = ignoreCancelled;
        }
    }
}
