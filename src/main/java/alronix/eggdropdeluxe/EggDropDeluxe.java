package alronix.eggdropdeluxe;

import org.bukkit.plugin.java.JavaPlugin;

import alronix.eggdropdeluxe.commands.EggDrop;
import alronix.eggdropdeluxe.functions.EggDropCommand;
import alronix.eggdropdeluxe.listeners.EntityDeathListener;

/**
 * The command and the listener share one EggDropCommand, and each registers itself.
 */
public class EggDropDeluxe extends JavaPlugin {

    @Override
    public void onEnable() {

        // Writes the default config.yml only when the data folder has none, so changes survive a restart.
        saveDefaultConfig();

        EggDropCommand functions = new EggDropCommand(this);
        new EggDrop(this, functions);
        new EntityDeathListener(this, functions);

    }

}
