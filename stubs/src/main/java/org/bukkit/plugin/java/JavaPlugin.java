/*
 * Gives a plug-in its description and a lazily built config; unlike Bukkit, onCommand is abstract
 * here rather than returning false.
 */
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for Bukkit's JavaPlugin; StandInServer hands it its description and data folder. */
public abstract class JavaPlugin {
    PluginDescriptionFile description;
    File dataFolder;
    private FileConfiguration config;

    public PluginDescriptionFile getDescription() { return description; }

    public FileConfiguration getConfig() {
        if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
        return config;
    }

    public void saveConfig() { getConfig().save(); }

    public void onEnable() {}

    public void onDisable() {}

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
