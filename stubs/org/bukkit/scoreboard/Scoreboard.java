// Stand-in for the Bukkit API's org.bukkit.scoreboard.Scoreboard: objectives by name, and the sidebar
// that a client shows of them.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Objective> objectives = new HashMap<>();

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	/**
	 * Replaces an objective of the same name; Bukkit throws instead.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.put(name, objective);
		return objective;
	}

	/** The sidebar's title, then each row as "score entry", highest score first. */
	public List<String> getSidebar() {
		List<String> lines = new ArrayList<>();
		for (Objective objective : objectives.values()) {
			if (objective.displaySlot == DisplaySlot.SIDEBAR) {
				lines.add(objective.displayName);
				objective.scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
						.forEach(row -> lines.add(row.getValue() + " " + row.getKey()));
			}
		}
		return lines;
	}
}
