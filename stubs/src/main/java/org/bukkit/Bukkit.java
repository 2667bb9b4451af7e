// Stand-in for Bukkit's static API, and the whole stand-in server: it loads one plug-in, keeps the
// world "world", runs commands and events, and reads the console lines of the README until input ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final List<Listener> listeners = new ArrayList<>();
    private static JavaPlugin plugin;

    private static final World world = new World() {

        private final UUID uid = UUID.randomUUID();

        public UUID getUID() {
            return uid;
        }

        public Item dropItemNaturally(Location location, ItemStack item) {
            System.out.println("[world] dropped " + item.getType() + " at " + location);
            return new Body(EntityType.DROPPED_ITEM, location);
        }

    };

    /** An entity of the stand-in world: a mob that dies, or a dropped item. */
    private record Body(EntityType getType, Location getLocation) implements LivingEntity, Item {
    }

    /** A player in chat; as for a permission with "default: op", operators alone have any. */
    private record Someone(String name, boolean op) implements Player {

        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        public boolean hasPermission(String permission) {
            return op;
        }

    }

    public static PluginManager getPluginManager() {
        return (listener, owner) -> listeners.add(listener);
    }

    public static World getWorld(UUID uid) {
        return world.getUID().equals(uid) ? world : null;
    }

    /**
     * Runs a chat line such as "/eggdrop drop chance" through the command that a plug-in declared.
     */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.replaceFirst("^/", "").split(" ");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Hands the event to each registered @EventHandler method whose parameter accepts it. */
    private static void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    /** Starts the server with the plug-in jar or classes folder given, then reads console lines. */
    public static void main(String[] args) throws Exception {
        listeners.clear();
        plugin = JavaPlugin.load(new File(args[0]));
        Player admin = new Someone("Admin", true);
        Player guest = new Someone("Guest", false);
        CommandSender console = message -> System.out.println("[console] " + message);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "op" -> dispatchCommand(admin, rest);
                    case "guest" -> dispatchCommand(guest, rest);
                    case "console" -> dispatchCommand(console, rest);
                    case "kill" -> callEvent(new EntityDeathEvent(new Body(EntityType.valueOf(rest), new Location(world, 10, 64, -5))));
                    default -> System.out.println("Lines: op|guest|console <command line>, kill <ENTITY_TYPE>");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
