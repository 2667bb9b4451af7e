// Stand-in for Bukkit's Material: the spawn eggs of the stand-in's entity types, as servers 1.13 to 1.20.4 name them.
package org.bukkit;

public enum Material {
    COW_SPAWN_EGG, CREEPER_SPAWN_EGG, MOOSHROOM_SPAWN_EGG, PIG_SPAWN_EGG, SKELETON_SPAWN_EGG, ZOMBIE_SPAWN_EGG
}
