/*
 * Listens for entity deaths and, while settings.enabled is true in the config, hands the dying
 * entity to CreateSpawnEgg for a possible egg drop.
 */
package alronix.eggdropdeluxe.listeners;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

import alronix.eggdropdeluxe.EggDropDeluxe;
import alronix.eggdropdeluxe.functions.CreateSpawnEgg;
import alronix.eggdropdeluxe.functions.EggDropCommand;

public class EntityDeathListener implements Listener {

    private CreateSpawnEgg createSpawnEgg;
    private EggDropCommand functions;

    public EntityDeathListener(EggDropDeluxe plugin, EggDropCommand functions) {

        createSpawnEgg = new CreateSpawnEgg(plugin);
        this.functions = functions;

        // Registers itself with the plugin manager on construction, so creating the object is
        // enough to start receiving events.
        Bukkit.getPluginManager().registerEvents(this, plugin);

    }

    /**
     * ignoreCancelled skips deaths that another handler has cancelled.
     */
    @EventHandler(ignoreCancelled = true)
    public void onEntityDeath(EntityDeathEvent event) {

        if (!functions.isEnabled()) {
            return;
        }
        
        createSpawnEgg.give(Objects.requireNonNull(event.getEntity()));

    }

}
