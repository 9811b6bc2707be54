// Stand-in for the Bukkit API's org.bukkit.scheduler.BukkitTask: a task of the stand-in Server's scheduler.
package org.bukkit.scheduler;

public class BukkitTask {

	/** The server tick on which the task runs. */
	public final long due;
	private final Runnable runnable;
	private boolean cancelled;

	public BukkitTask(Runnable runnable, long due) {
		this.runnable = runnable;
		this.due = due;
	}

	public void cancel() {
		cancelled = true;
	}

	public void run() {
		if (!cancelled) {
			runnable.run();
		}
	}
}
