// Stand-in for Bukkit's Item: only the type, which World.dropItemNaturally returns.
package org.bukkit.entity;

public interface Item extends Entity {
}
