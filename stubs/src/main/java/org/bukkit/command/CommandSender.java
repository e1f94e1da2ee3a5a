package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender: whoever sends a command. */
public interface CommandSender {
    String getName();

    boolean hasPermission(String permission);

    void sendMessage(String message);
}
