// Stand-in for Bukkit's JavaPlugin, with the loader that a server uses to create one from its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private URLClassLoader loader;
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    /**
     * Creates the plugin.yml's main class from a jar or classes folder, with the data folder
     * {@code <folder of the jar>/<name>/}, and enables it.
     */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(File path) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {path.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.loader = loader;
        plugin.dataFolder = new File(path.getAbsoluteFile().getParentFile(), (String) description.get("name"));
        ((Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of()))
                .forEach((name, command) -> plugin.commands.put(name, new PluginCommand(name, command.get("usage"))));
        // Bukkit calls onLoad first and enables plug-ins in a later step, while this load enables
        // at once.
        plugin.onEnable();
        return plugin;
    }

    public void onEnable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = loader.findResource("config.yml").openStream()) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Bukkit also sets the jar's config.yml as defaults when loading, but this reads only
            // the saved file, so a missing key gives 0 or false.
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }

}
