// Stand-in for the Bukkit API's org.bukkit.scoreboard.Objective: a title and a score for each entry.
package org.bukkit.scoreboard;

import java.util.Map;
import java.util.TreeMap;

public class Objective {

	DisplaySlot displaySlot;
	String displayName;
	final Map<String, Integer> scores = new TreeMap<>();

	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return new Score(scores, entry);
	}
}
