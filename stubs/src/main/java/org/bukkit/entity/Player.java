// Stand-in for Bukkit's Player: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

    boolean hasPermission(String name);

}
