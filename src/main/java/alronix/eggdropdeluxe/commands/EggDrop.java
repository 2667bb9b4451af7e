/*
 * Handles the eggdrop command for players who hold the eggdrop.admin permission, choosing a
 * subcommand from the first arguments. Turning drops on or off and changing the drop chance go
 * through the shared EggDropCommand, which stores them in the plugin config. Each outcome is
 * reported to the player through PlayerMessages.
 */
package alronix.eggdropdeluxe.commands;

import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import alronix.eggdropdeluxe.EggDropDeluxe;
import alronix.eggdropdeluxe.functions.EggDropCommand;
import alronix.eggdropdeluxe.messages.PlayerMessages;

public class EggDrop implements CommandExecutor {

    private EggDropCommand functions;
    private PlayerMessages playerMessages;

    public EggDrop(EggDropDeluxe plugin, EggDropCommand functions) {

        this.functions = functions;

        playerMessages = new PlayerMessages(plugin);

        // Registers this object as the executor when it is constructed; requireNonNull throws if
        // the plugin has no command named eggdrop.
        Objects.requireNonNull(plugin.getCommand("eggdrop")).setExecutor(this);

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The console and other non-player senders get a plain reply, since every later reply
        // needs a Player.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players may execute this command!");
            return true;
        }

        Player player = (Player) sender;

        if (!player.hasPermission("eggdrop.admin")) {
            playerMessages.noPermission(player);
            return false;
        }

        // Arguments match case-sensitively, so "Enable" or any unknown word falls through every
        // branch, nothing is sent, and the method still returns true.
        if (command.getName().equalsIgnoreCase("eggdrop")) {

            if (args.length == 0) {

                playerMessages.egHelp(player);

            } else if (args[0].equals("help")) {

                playerMessages.egHelp(player);

            } else if (args[0].equals("enable")) {

                if (functions.enable()) {
                    playerMessages.egEnableSuccess(player);
                } else {
                    playerMessages.egEnableFailed(player);
                }

            } else if (args[0].equals("disable")) {

                if (functions.disable()) {
                    playerMessages.egDisableSuccess(player);
                } else {
                    playerMessages.egDisableFailed(player);
                }

            } else if (args.length > 1 && args[0].equals("drop") && args[1].equals("chance")) {

                // "drop chance" needs at least two arguments; a lone "drop" matches no branch.
                playerMessages.egDisplayDropChance(player);

            } else if (args.length > 3 && args[0].equals("change") && args[1].equals("drop") && args[2].equals("chance")) {

                // For "change drop chance 40" the fourth argument parses to 40. A non-integer such
                // as "4.5" reports failure and returns early, and setDropChance rejects values
                // outside 0 to 100 with the same message.
                int percentage;
                try {
                    percentage = Integer.parseInt(args[3]);
                } catch (NumberFormatException e) {
                    playerMessages.egChangeDropChanceFailed(player);
                    return true;
                }

                if (functions.setDropChance(percentage)) {
                    playerMessages.egChangeDropChanceSuccess(player);
                } else {
                    playerMessages.egChangeDropChanceFailed(player);
                }

            }
        }

        return true;

    }

}
