// Stand-in for Bukkit's LivingEntity: only the type, which EntityDeathEvent.getEntity returns.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
}
