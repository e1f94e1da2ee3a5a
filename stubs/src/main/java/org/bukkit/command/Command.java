package org.bukkit.command;

/** Stand-in for Bukkit's Command: a command by the name plugin.yml declares. */
public record Command(String name) {
    public String getName() { return name; }
}
