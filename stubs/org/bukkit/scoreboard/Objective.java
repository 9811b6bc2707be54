// Stand-in for the Bukkit API's org.bukkit.scoreboard.Objective: a title and a score for each entry of at
// most 40 characters.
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
		if (entry.length() > 40) {
			throw new IllegalArgumentException("Score '" + entry + "' is longer than 40 characters");
		}
		return new Score(scores, entry);
	}
}
