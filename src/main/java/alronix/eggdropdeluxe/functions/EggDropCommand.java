/*
 * Keeps the on/off switch and the drop chance in the plugin config under settings, saving to disk
 * after every change. Each method reports whether the request changed anything.
 */
package alronix.eggdropdeluxe.functions;

import alronix.eggdropdeluxe.EggDropDeluxe;

public class EggDropCommand {

    private EggDropDeluxe plugin;
    private boolean enabled = true;

    public EggDropCommand(EggDropDeluxe plugin) {
        this.plugin = plugin;
    }

    /**
     * Returns false when drops are already enabled, so callers can tell a real change from a
     * repeat.
     */
    public boolean enable() {
        if (!isEnabled()) {
            setEnabled(true);
            return true;
        }
        return false;
    }

    public boolean disable() {
        if (isEnabled()) {
            setEnabled(false);
            return true;
        }
        return false;
    }

    public boolean setDropChance(int percentage) {
        // Accepts 0 to 100 inclusive; 101 or -1 leaves the config untouched and returns false.
        if (percentage >= 0 && percentage <= 100) {
            plugin.getConfig().set("settings.drop_chance", percentage);
            plugin.saveConfig();
            return true;
        }
        return false;
    }

    public boolean isEnabled() {
        return plugin.getConfig().getBoolean("settings.enabled");
    }

    private void setEnabled(boolean enabled) {
        plugin.getConfig().set("settings.enabled", enabled);
        plugin.saveConfig();
    }

}
