// Stand-in for Bukkit's Plugin: only the type, which PluginManager.registerEvents takes.
package org.bukkit.plugin;

public interface Plugin {
}
