// Stand-in for Bukkit's ChatColor: only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
    ;

    /**
     * Only a colour (0-9, a-f) or format (k-o, r) code after the given character becomes a § code.
     */
    public static String translateAlternateColorCodes(char alternateColorChar, String text) {
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(alternateColorChar)) + "([0-9a-fk-orA-FK-OR])", "§$1");
    }

}
