/*
 * Handles four player-only chat commands that grant, remove or describe a fixed set of eight
 * potion effects, each guarded by its own permission node. onEnable seeds the config file with its
 * defaults, and onCommand reads two integer settings from it for the timed grant. The timed grant
 * shares the cooldowns map, which records the last use per player name in memory only, so it is
 * cleared when the plugin reloads. The admin grant uses a very long fixed duration and skips the
 * cooldown.
 */
package me.ixlatix.ImGod;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ImGod extends JavaPlugin {

    /**
     * Key is the sender's name and value is the System.currentTimeMillis() of the last granted
     * use; entries are overwritten, never removed.
     */
    public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
	
	public final Logger logger = Logger.getLogger("Minecraft");
	
	public void onEnable() {
		PluginDescriptionFile pdffile = this.getDescription();
		this.logger.info(pdffile.getName() + "Version " + pdffile.getVersion() + " Has been enabled!" );
		// copyDefaults followed by saveConfig writes any keys from the bundled config.yml that are
		// missing on disk, so the two lookups in onCommand find values.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

	public void onDisable() {
		PluginDescriptionFile pdffile = this.getDescription();
		this.logger.info(pdffile.getName() + "Version " + pdffile.getVersion() + " Has been disabled!" );
	}	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-players are turned away before any command name is checked, so even the about
		// command needs a player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use that command!");
			return true;
		}
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("ImGod")) {		
            if( player.hasPermission("ImGod.ImGod")) {
            	
                        // parseInt throws NumberFormatException if the config value is missing or
                        // not an integer.
                        int time = Integer.parseInt(getConfig().getString("ImGod Defualt Time in Seconds")); 
                        int cdt = Integer.parseInt(getConfig().getString("ImGod Defualt Cooldown Time in Seconds"));
                        // the cooldown starts counting only after the effects have run out
                        int cooldownTime = (cdt + time);
            if (cooldowns.containsKey(sender.getName())) {
                // Seconds are compared after truncating both timestamps. Example: time 30 and
                // cooldown 60 give cooldownTime 90; a use 40 seconds ago leaves 50 seconds.
                long secondsLeft = ((cooldowns.get(sender.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
                if(secondsLeft>0) {
                        sender.sendMessage(ChatColor.RED + "You cant use that command for another " + secondsLeft + " seconds!");

                        return true;
                }
                
            }
            // The timestamp is stored before the effects are applied, so a successful call always
            // restarts the cooldown.
            cooldowns.put(sender.getName(), System.currentTimeMillis());
                	
            	// Durations are in ticks at 20 per second, so 30 seconds becomes 600 ticks;
            	// amplifier 1 is effect level II.
            	player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,time*20, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,time*20, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL,time*20, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,time*20, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,time*20, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,time*20, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE,time*20, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,time*20, 1));
                sender.sendMessage(ChatColor.GOLD + "You are now GOD!");
                
            } else {
            	sender.sendMessage(ChatColor.RED + "You don't have the permission to perform that command!");
            }
		}
		if (cmd.getName().equalsIgnoreCase("ImGodAdmin")) {		
            if( player.hasPermission("ImGod.ImGodAdmin")) {
            	
            	// 9999999 ticks is about 138.9 hours, and this branch neither checks nor updates
            	// the cooldowns map.
            	player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,9999999, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,9999999, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL,9999999, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,9999999, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,9999999, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,9999999, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE,9999999, 1));
            	player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,9999999, 1));
                sender.sendMessage(ChatColor.GOLD + "You are now GOD!");
                
            } else {
            	sender.sendMessage(ChatColor.RED + "You don't have the permission to perform that command!");
            }
		}
		if (cmd.getName().equalsIgnoreCase("ImNotGod"))
	      {
	        if (player.hasPermission("ImGod.ImNotGod"))
	        {
	          // Every active effect is removed, including any that did not come from these
	          // commands.
	          for (PotionEffect effect : player.getActivePotionEffects())
	            player.removePotionEffect(effect.getType());
	          sender.sendMessage(ChatColor.GOLD + "You are no longer a God :(");
	        } else {
	          sender.sendMessage(ChatColor.RED + "You don't have the permission to perform that command!");
	        }
		}
		// Each command name is tested in a separate if, so exactly one branch runs for a given
		// command.
		if (cmd.getName().equalsIgnoreCase("ImGodAbout")) {
            if( player.hasPermission("ImGod.ImGodAbout")) {
            	sender.sendMessage(ChatColor.GOLD + "Author: Pluginmaker (Alex Sample)");
                sender.sendMessage(ChatColor.GOLD + "About: 15 year old developer and tech reviewer!");
                sender.sendMessage(ChatColor.GOLD + "Visit Him: http://www.plugin-author.example");
            } else {
            	sender.sendMessage(ChatColor.RED + "You don't have the permission to perform that command!");
            }
		}
		// Returning true keeps Bukkit from showing the usage text.
		return true;
	}	
}
