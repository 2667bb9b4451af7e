// Stand-in for Bukkit's PluginCommand: a command that a plug-in declared in its plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * As on a Bukkit server, an executor that returns false has the usage text sent after its reply.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return success;
    }

}
