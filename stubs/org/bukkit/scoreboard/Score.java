// Stand-in for the Bukkit API's org.bukkit.scoreboard.Score: one entry's score in an Objective.
package org.bukkit.scoreboard;

import java.util.Map;

public class Score {

	private final Map<String, Integer> scores;
	private final String entry;

	Score(Map<String, Integer> scores, String entry) {
		this.scores = scores;
		this.entry = entry;
	}

	public boolean isScoreSet() {
		return scores.containsKey(entry);
	}

	public void setScore(int score) {
		scores.put(entry, score);
	}
}
