/*
 * Fills %percentage% in a message line with the drop chance read from the config at send time, so
 * a just-saved change shows at once.
 */
package alronix.eggdropdeluxe.messages;

import alronix.eggdropdeluxe.EggDropDeluxe;

class Placeholder {

    private EggDropDeluxe plugin;

    Placeholder(EggDropDeluxe plugin) {
        this.plugin = plugin;
    }

    String chat(String line) {
        return line
                .replace("%percentage%", String.valueOf(plugin.getConfig().getInt("settings.drop_chance")));
    }

}
