package org.bukkit;

/** Stand-in for Bukkit's ChatColor: joined to a string, each gives its colour code. */
public enum ChatColor {
    RED, GOLD;

    @Override
    public String toString() { return this == RED ? "\u00a7c" : "\u00a76"; }
}
