// Stand-in for the Bukkit API's org.bukkit.scheduler.BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	/** Runs this after delay ticks of the plug-in's server, 20 a second. */
	public BukkitTask runTaskLater(JavaPlugin plugin, long delay) {
		return plugin.getServer().runTaskLater(this, delay);
	}
}
