// Stand-in for a Minecraft server: loads one plugin and plays the lines typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final World world = new World("world");
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println("[console] " + ChatColor.stripColor(message));
        }

        public String getName() {
            return "console";
        }
    };

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public Player getPlayer(String name) {
        return this.players.get(name.toLowerCase());
    }

    public PluginCommand getPluginCommand(String name) {
        return this.commands.get(name.toLowerCase());
    }

    /**
     * Unlike a Bukkit server, this stub loads one plugin from the folder in its first argument,
     * registers each plugin.yml command and alias under a lowercase name, calls onEnable, then
     * plays standard input line by line until it ends.
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Bukkit.setServer(server);
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        for (String name : commands.keySet()) {
            PluginCommand command = new PluginCommand();
            server.commands.put(name.toLowerCase(), command);
            for (String alias : (List<String>) commands.get(name).getOrDefault("aliases", new ArrayList<>())) {
                server.commands.put(alias.toLowerCase(), command);
            }
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                try {
                    server.play(line.trim().split("\\s+"));
                } catch (RuntimeException e) {
                    System.out.println("* bad line: " + e);
                }
            }
        }
    }

    /**
     * Script lines: join adds a player at 0 64 0, kill removes the first N living entities, or
     * all, firing a death event for each, block prints type:data, and a player name leads a
     * command or tp, target or hold.
     */
    private void play(String[] words) {
        Player player = this.players.get(words[0].toLowerCase());
        if (words[0].equals("join")) {
            this.players.put(words[1].toLowerCase(), new Player(words[1], new Location(this.world, 0, 64, 0)));
        } else if (words[0].equals("kill")) {
            List<LivingEntity> living = this.world.getLivingEntities();
            int count = words.length > 1 ? Math.min(Integer.parseInt(words[1]), living.size()) : living.size();
            for (LivingEntity mob : new ArrayList<>(living.subList(0, count))) {
                living.remove(mob);
                System.out.println("* killed " + mob);
                this.pluginManager.callEvent(new EntityDeathEvent(mob));
            }
        } else if (words[0].equals("block")) {
            Block block = blockAt(words, 1);
            System.out.println("* block " + words[1] + " " + words[2] + " " + words[3] + " is " + block.getType() + ":" + block.getData());
        } else if (words[1].startsWith("/")) {
            CommandSender sender = words[0].equals("console") ? this.console : player;
            PluginCommand command = getPluginCommand(words[1].substring(1));
            if (command == null) {
                sender.sendMessage("Unknown command.");
                return;
            }
            try {
                command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } catch (RuntimeException e) {
                sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
                System.out.println("* caused by " + e);
            }
        } else if (words[1].equals("tp")) {
            player.teleport(new Location(this.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
        } else if (words[1].equals("target")) {
            player.setTargetBlock(blockAt(words, 2));
        } else if (words[1].equals("hold")) {
            player.setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
        } else {
            throw new IllegalArgumentException("no action " + words[1]);
        }
    }

    private Block blockAt(String[] words, int from) {
        return this.world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }
}
