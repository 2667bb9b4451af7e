// Stand-in for Bukkit's EntityType: a few of the names that servers 1.13 to 1.20.4 use.
package org.bukkit.entity;

public enum EntityType {
    COW, CREEPER, DROPPED_ITEM, MUSHROOM_COW, PIG, PLAYER, SKELETON, ZOMBIE
}
