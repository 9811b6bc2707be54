// Stand-in for the Bukkit API's org.bukkit.Bukkit: static access to the running stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	static Server server;

	public static String getServerName() {
		return server.name;
	}

	/**
	 * Bukkit's view cannot be changed; this one can.
	 */
	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static int getMaxPlayers() {
		return server.maxPlayers;
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.scoreboardManager;
	}
}
