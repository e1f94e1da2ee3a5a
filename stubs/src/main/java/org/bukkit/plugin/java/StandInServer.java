/*
 * Builds the main class that plugin.yml names and sets its description and data folder before
 * onEnable. Then run passes each line to onCommand when its first word matches a plugin.yml
 * command, ignoring case.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for a Minecraft server: loads the plug-in that plugin.yml names and runs one player's commands. */
public class StandInServer {
    public final JavaPlugin plugin;

    public StandInServer(File root) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.description = description;
        plugin.dataFolder = new File(root, "plugins/" + description.getName());
        plugin.onEnable();
    }

    /** Runs a typed line, such as "/ImGod". */
    public void run(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        for (String name : plugin.description.getCommands().keySet())
            if (name.equalsIgnoreCase(words[0])) {
                plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        sender.sendMessage("Unknown command.");
    }

    /** Arguments: the player's name, then its permissions. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        Player player = new Player(args[0], List.of(args).subList(1, args.length));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.run(player, in.nextLine());
            System.out.println(player.getActivePotionEffects());
        }
        server.plugin.onDisable();
    }
}
