package alronix.eggdropdeluxe.utils;

import org.bukkit.ChatColor;

public class Utils {

    /**
     * Messages are written with & colour codes, which chat only shows once they are § codes.
     */
    public static String chat(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

}
