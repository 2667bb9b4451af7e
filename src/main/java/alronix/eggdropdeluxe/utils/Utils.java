package alronix.eggdropdeluxe.utils;

import org.bukkit.ChatColor;

public class Utils {

    /**
     * Messages are written with & colour codes, which chat only shows once they are § codes.
     */
    public static String chat(String line) {
        return ChatColor.translateAlternateColorCodes('&', line);
    }

}
