package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender: whoever sends a command. */
public interface CommandSender {
    String getName();

    void sendMessage(String message);
}
