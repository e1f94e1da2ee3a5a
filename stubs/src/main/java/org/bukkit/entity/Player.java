/*
 * Bukkit's Player is an interface, but here it is a class whose hasPermission only checks the list
 * it was given.
 */
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Stand-in for Bukkit's Player: prints what it is sent after its name, and holds one effect a type. */
public class Player implements CommandSender {
    private final String name;
    private final List<String> permissions;
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

    public Player(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() { return name; }

    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public void sendMessage(String message) { System.out.println(name + ": " + message); }

    public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }

    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
}
