/*
 * Boots the plug-in through StandInServer in a temporary folder and checks the chat messages,
 * potion effects, log lines and config file it produces. Senders built here record what they are
 * sent in said, so the tests assert on that list instead of standard output.
 */
package me.ixlatix.ImGod;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ImGodTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();
    /**
     * JUnit 4 makes a new test object for each test, so this list starts empty in every test.
     */
    private final List<String> said = new ArrayList<>();

    /**
     * With no arguments this gives a player whose hasPermission is false for every permission.
     */
    private Player player(String... permissions) {
        return new Player("Steve", List.of(permissions)) {
            public void sendMessage(String message) { said.add(message); }
        };
    }

    private File config() { return new File(root.getRoot(), "plugins/ImGod/config.yml"); }

    @Test
    public void enablingWritesDefaultTimesAndLogs() throws Exception {
        List<String> log = new ArrayList<>();
        Logger minecraft = Logger.getLogger("Minecraft");
        // ArrayList.add returns true, so each record is still logged after its message is copied.
        minecraft.setFilter(record -> log.add(record.getMessage()));
        new StandInServer(root.getRoot()).plugin.onDisable();
        // The Minecraft logger is shared across the JVM, so the filter is cleared before later
        // tests log through it.
        minecraft.setFilter(null);
        assertEquals(List.of("ImGodVersion 1.0 Has been enabled!", "ImGodVersion 1.0 Has been disabled!"), log);
        assertEquals("{ImGod Defualt Time in Seconds: '30', ImGod Defualt Cooldown Time in Seconds: '60'}\n", Files.readString(config().toPath()));
    }

    @Test
    public void imGodGivesEffectsForConfiguredTimeThenRefusesDuringCooldown() throws Exception {
        config().getParentFile().mkdirs();
        // Only the effect time is set here, so the cooldown still comes from the defaults.
        Files.writeString(config().toPath(), "ImGod Defualt Time in Seconds: '10'\n");
        StandInServer server = new StandInServer(root.getRoot());
        Player player = player("ImGod.ImGod");
        server.run(player, "/ImGod");
        // 10 seconds at 20 ticks a second is 200 ticks, level 2 is amplifier 1, and {8} means one
        // effect of each of the eight stub types.
        assertTrue(player.getActivePotionEffects().toString().matches("\\[(\\w+ 200 ticks level 2(, )?){8}]"));
        assertTrue(said.contains("\u00a76You are now GOD!"));
        server.run(player, "/imgod");
        // 70 equals the 10 configured seconds plus the default 60, and 69 allows for a second
        // passing between the two commands.
        assertTrue(said.get(1).matches("\u00a7cYou cant use that command for another (70|69) seconds!"));
    }

    @Test
    public void imGodAdminGivesEffectsForGoodAndImNotGodRemovesEveryEffect() throws Exception {
        StandInServer server = new StandInServer(root.getRoot());
        Player player = player("ImGod.ImGodAdmin", "ImGod.ImNotGod");
        server.run(player, "/ImGodAdmin");
        assertTrue(player.getActivePotionEffects().toString().matches("\\[(\\w+ 9999999 ticks level 2(, )?){8}]"));
        server.run(player, "/ImNotGod");
        assertTrue(player.getActivePotionEffects().isEmpty());
        assertTrue(said.contains("\u00a76You are no longer a God :("));
    }

    @Test
    public void imGodAboutSendsAuthorAndEveryCommandRefusesWithoutPermission() throws Exception {
        StandInServer server = new StandInServer(root.getRoot());
        server.run(player("ImGod.ImGodAbout"), "/ImGodAbout");
        assertTrue(said.remove("\u00a76Author: Pluginmaker (Alex Sample)"));
        for (String command : List.of("/ImGod", "/ImGodAdmin", "/ImNotGod", "/ImGodAbout"))
            server.run(player(), command);
        assertEquals(4, Collections.frequency(said, "\u00a7cYou don't have the permission to perform that command!"));
        // A sender that is not a Player stands for the console.
        server.run(new CommandSender() {
            public String getName() { return "CONSOLE"; }
            public void sendMessage(String message) { said.add(message); }
        }, "/ImGodAbout");
        assertTrue(said.contains("\u00a7cOnly players can use that command!"));
    }
}
