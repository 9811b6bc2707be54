// Stand-in for the Bukkit API's org.bukkit.entity.Player: a player of the stand-in Server that prints
// what its client would show, each line behind its name.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	public final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
	/** The chat messages shown so far, and the lines of the sidebar shown now. */
	public final List<String> messages = new ArrayList<>();
	public List<String> sidebar = new ArrayList<>();
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public int getStatistic(Statistic statistic) {
		return statistics.getOrDefault(statistic, 0);
	}

	/** True only for a permission given to this player. */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public void setScoreboard(Scoreboard scoreboard) {
		// A snapshot; Bukkit also shows later changes to the board.
		sidebar = scoreboard.getSidebar();
		System.out.println("[" + name + "] sidebar:");
		for (String line : sidebar) {
			System.out.println("[" + name + "]   " + line);
		}
	}
}
