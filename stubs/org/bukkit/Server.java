// Stand-in for a Minecraft server with the Bukkit API (org.bukkit.Server): it loads the plug-in that
// plugin.yml names, holds the online players, listeners, commands and scoreboards, runs a scheduler of
// 20 ticks a second, and takes console lines from standard input (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final String name;
	final int maxPlayers;
	final Map<String, Player> players = new LinkedHashMap<>();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<BukkitTask> tasks = new ArrayList<>();
	private final CommandSender console = System.out::println;
	private long tick;
	private JavaPlugin plugin;

	/** A server running in folder; start() loads the plug-in. */
	public Server(File folder, String name, int maxPlayers) {
		this.folder = folder;
		this.name = name;
		this.maxPlayers = maxPlayers;
		Bukkit.server = this;
	}

	/** Loads the plug-in that plugin.yml names, with its commands and the data folder plugins/NAME, and enables it. */
	public void start() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(command.toString().toLowerCase(), new Command());
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Exact, case-sensitive names only. Bukkit also matches a name by its start.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public BukkitTask runTaskLater(Runnable runnable, long delay) {
		BukkitTask task = new BukkitTask(runnable, tick + Math.max(1, delay));
		tasks.add(task);
		return task;
	}

	/** Carries out one console line; false once the server has stopped. */
	public boolean handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		Player player = words.length > 1 ? getPlayer(words[1]) : null;
		if (words[0].startsWith("/")) {
			dispatch(console, words);
		} else if (players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/")) {
			dispatch(getPlayer(words[0]), Arrays.copyOfRange(words, 1, words.length));
		} else if (words[0].equals("stop") && words.length == 1) {
			plugin.onDisable();
			return false;
		} else if (words[0].equals("join") && words.length == 2) {
			// Online before the event fires, as on a real server.
			players.put(words[1], new Player(words[1]));
			pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
		} else if (words[0].equals("wait") && words.length == 2) {
			for (long end = tick + 20 * Long.parseLong(words[1]); tick < end;) {
				tick++;
				for (BukkitTask task : new ArrayList<>(tasks)) {
					if (task.due <= tick) {
						tasks.remove(task);
						task.run();
					}
				}
			}
		} else if (player != null && words[0].equals("op") && words.length == 2) {
			player.op = true;
		} else if (player != null && words[0].equals("perm") && words.length == 3) {
			player.permissions.add(words[2]);
		} else if (player != null && words[0].equals("stat") && words.length == 4) {
			player.statistics.put(Statistic.valueOf(words[2]), Integer.parseInt(words[3]));
		} else {
			System.out.println("Unknown line or player: " + line);
		}
		return true;
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		Command command = getPluginCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command: " + label);
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/**
	 * Arguments: the server name, the max players, then the names of players online before the
	 * plug-in is enabled, as after a server reload.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."), args.length > 0 ? args[0] : "Server", args.length > 1 ? Integer.parseInt(args[1]) : 20);
		for (int i = 2; i < args.length; i++) {
			server.handle("join " + args[i]);
		}
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!server.handle(line)) {
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.handle("stop");
	}
}
