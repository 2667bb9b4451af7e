/*
 * Builds the plugin's chat replies as lists of lines, each list starting with an empty line and a
 * header. Every line has %percentage% filled in by Placeholder, then goes through Utils.chat and
 * is sent to the player as its own message.
 */
package alronix.eggdropdeluxe.messages;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

import alronix.eggdropdeluxe.EggDropDeluxe;
import alronix.eggdropdeluxe.utils.Utils;

public class PlayerMessages {

    private Placeholder placeholder;

    public PlayerMessages(EggDropDeluxe plugin) {
        placeholder = new Placeholder(plugin);
    }

    /**
     * Placeholder runs before Utils.chat, so the token is replaced in the raw text; an empty list
     * sends nothing.
     */
    private void sendMessage(Player player, List<String> message) {

        for (String line : message) {
            player.sendMessage(Utils.chat(placeholder.chat(line)));
        }

    }

    /**
     * Sent when the sender lacks eggdrop.admin.
     */
    public void noPermission(Player player) {

        List<String> message = new ArrayList<>();
        message.add("");
        message.add("&c<----&f&lEgg Drop Deluxe&c---->");
        message.add("&8[&c&lError&8] &fYou do not have permission to execute this command!");
        sendMessage(player, message);

    }

    /**
     * Sent for no arguments or for "help"; the lines describe the subcommands without giving their
     * syntax.
     */
    public void egHelp(Player player) {

        List<String> message = new ArrayList<>();
        message.add("");
        message.add("&c<----&f&lEgg Drop Help&c---->");
        message.add("&8[&c&lHelp&8] &fThis will bring you to the page with all the commands");
        message.add("&8[&c&lEnable&8] &fThis enables the plugin");
        message.add("&8[&c&lDisable&8] &fThis will disable the Egg Drop Deluxe plugin");
        message.add("&8[&c&lDrop chance&8] &fThis will show you the egg drop chance");
        message.add("&8[&c&lChange drop chance&8] &fYou can change your drop chance with this command &c");
        sendMessage(player, message);

    }

    public void egEnableSuccess(Player player) {

        List<String> message = new ArrayList<>();
        message.add("");
        message.add("&c<----&f&lEgg Drop Deluxe&c---->");
        message.add("&8[&c&lEnable&8] &fYou enabled Egg Drop Deluxe");
        sendMessage(player, message);

    }

    /**
     * Sent when enable() returns false because the switch was already on.
     */
    public void egEnableFailed(Player player) {

        List<String> message = new ArrayList<>();
        message.add("");
        message.add("&c<----&f&lEgg Drop Deluxe&c---->");
        message.add("&8[&c&lEnable&8] &fEgg Drop Deluxe was already enabled");
        sendMessage(player, message);

    }

    public void egDisableSuccess(Player player) {

        List<String> message = new ArrayList<>();
        message.add("");
        message.add("&c<----&f&lEgg Drop Deluxe&c---->");
        message.add("&8[&c&lDisable&8] &fYou disabled Egg Drop Deluxe");
        sendMessage(player, message);

    }

    /**
     * Sent when disable() returns false because the switch was already off.
     */
    public void egDisableFailed(Player player) {

        List<String> message = new ArrayList<>();
        message.add("");
        message.add("&c<----&f&lEgg Drop Deluxe&c---->");
        message.add("&8[&c&lDisable&8] &fEgg Drop Deluxe was already disabled");
        sendMessage(player, message);

    }

    public void egDisplayDropChance(Player player) {

        List<String> message = new ArrayList<>();
        message.add("");
        message.add("&c<----&f&lEgg Drop Deluxe&c---->");
        // With a chance of 25 the token becomes 25 and the trailing % remains, giving "25%".
        message.add("&8[&c&lDrop Chance&8] &fThe Egg drop chance is %percentage%%");
        sendMessage(player, message);

    }

    public void egChangeDropChanceSuccess(Player player) {

        List<String> message = new ArrayList<>();
        message.add("");
        message.add("&c<----&f&lEgg Drop Deluxe&c---->");
        // The value shown is read back from the config after setDropChance has saved it.
        message.add("&8[&c&lDrop Chance&8] &fYou successfully changed the drop chance to %percentage%%");
        sendMessage(player, message);

    }

    /**
     * Shared by two failures, an argument that is not an integer and one outside 0 to 100, so the
     * two lines together cover either case.
     */
    public void egChangeDropChanceFailed(Player player) {

        List<String> message = new ArrayList<>();
        message.add("");
        message.add("&c<----&f&lEgg Drop Deluxe&c---->");
        message.add("&8[&c&lError&8] &fThat is not a valid number");
        message.add("&8[&c&lError&8] &fChoose a whole number between 0 and 100");
        sendMessage(player, message);

    }

}
