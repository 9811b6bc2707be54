// Stand-in for the Bukkit API's org.bukkit.Statistic: the statistics the plug-in reads.
package org.bukkit;

public enum Statistic {
	PLAYER_KILLS, DEATHS
}
