/*
 * Drops a spawn egg for a dead entity at its location, with a probability read from
 * settings.drop_chance on each call. The egg material comes from the entity type name plus
 * "_SPAWN_EGG", or from a table for types whose egg is named differently.
 */
package alronix.eggdropdeluxe.functions;

import java.util.Objects;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

import alronix.eggdropdeluxe.EggDropDeluxe;

public class CreateSpawnEgg {

    private EggDropDeluxe plugin;
    private Random random = new Random();

    private static final String SPAWN_EGG_STRING = "_SPAWN_EGG";

    public CreateSpawnEgg(EggDropDeluxe plugin) {
        this.plugin = plugin;
    }

    public void give(Entity entity) {

        Location location = entity.getLocation();

        // Entities without a spawn egg drop nothing
        if (chance() && getMaterial(entity) != null) {
            // The roll comes first, so a failed roll skips the material lookup; requireNonNull
            // throws if the location has no world.
            Objects.requireNonNull(Bukkit.getWorld(Objects.requireNonNull(location.getWorld()).getUID())).dropItemNaturally(location, createItem(entity));
        }

    }

    private ItemStack createItem(Entity entity) {
        return new ItemStack(getMaterial(entity));
    }

    private Material getMaterial(Entity entity) {

        // MUSHROOM_COW gives MUSHROOM_COW_SPAWN_EGG, which valueOf rejects, so the table supplies
        // MOOSHROOM_SPAWN_EGG; a type found in neither gives null.
        String conversionAttempt = entity.getType().toString() + SPAWN_EGG_STRING;

        try {
            return Material.valueOf(conversionAttempt);
        } catch (IllegalArgumentException e) {

            for (Object[] row : eggTable) {

                if (row[0] == entity.getType()) {
                    return (Material) row[1];
                }

            }

        }

        return null;

    }

    private boolean chance() {
        // nextInt(100) returns 0 to 99, so a chance of 25 drops on 25 of 100 values; 0 never drops
        // and 100 always does.
        return random.nextInt(100) < plugin.getConfig().getInt("settings.drop_chance");
    }

    // Needed for mobs with names that aren't the same as the spawn egg item
    private static final Object[][] eggTable = new Object[][] {
        {EntityType.MUSHROOM_COW, Material.MOOSHROOM_SPAWN_EGG}
    };

}
