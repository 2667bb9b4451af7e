// Stand-in for Bukkit's Entity: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {

    Location getLocation();

    EntityType getType();

}
