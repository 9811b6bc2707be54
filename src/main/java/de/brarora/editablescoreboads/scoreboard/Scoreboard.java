/*
 * Builds a fresh Bukkit scoreboard whose single sidebar objective shows a title and numbered text
 * lines, and hands it out through getScoreboard for assigning to a player. Each map key becomes a
 * score of 15 minus the key, so lower keys sit higher in the sidebar; empty strings are skipped
 * and "(Empty)" lines become whitespace-only entries.
 */
package de.brarora.editablescoreboads.scoreboard;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class Scoreboard {

	/**
	 * Created per instance in the constructor, so each Scoreboard wraps its own board rather than
	 * the server's main one.
	 */
	public org.bukkit.scoreboard.Scoreboard scoreboard;
	
	public Scoreboard(String displayName, HashMap<Integer, String> content, boolean showConfigReload) {
		
		if(showConfigReload == true) {
			System.out.println("Create scoreboard");
		}		
		
		
		this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		
		
		// A new board starts without objectives, so this lookup finds nothing and the objective is
		// registered with dummy criteria, whose scores change only when code sets them.
		Objective obj = scoreboard.getObjective("sidebar");
		if(obj == null)
			obj = scoreboard.registerNewObjective("sidebar", "dummy");
		
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(displayName);
		
		
		// Example: keys 1, 2 and 3 get scores 14, 13 and 12, which the sidebar lists top to
		// bottom.
		for(int line : content.keySet()) {
			if(!(content.get(line).equals(""))) {
				if(content.get(line).equalsIgnoreCase("(Empty)")) {
					System.out.println("Debug: empty");
					// empty lines use the first whitespace-only entry that is still free
					boolean got = false; 
					// Example: with one space already scored by an earlier blank line, a blank at
					// key 4 falls through to two spaces with score 11; runs grow one space at a
					// time up to sixteen, and the last branch sets seventeen spaces without
					// checking.
					if(obj.getScore(" ").isScoreSet() == false) {
						obj.getScore(" ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("  ").isScoreSet() == false) {
						obj.getScore("  ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("   ").isScoreSet() == false) {
						obj.getScore("   ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("    ").isScoreSet() == false) {
						obj.getScore("    ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("     ").isScoreSet() == false) {
						obj.getScore("     ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("      ").isScoreSet() == false) {
						obj.getScore("      ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("       ").isScoreSet() == false) {
						obj.getScore("       ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("        ").isScoreSet() == false) {
						obj.getScore("        ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("         ").isScoreSet() == false) {
						obj.getScore("         ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("          ").isScoreSet() == false) {
						obj.getScore("          ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("           ").isScoreSet() == false) {
						obj.getScore("           ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("            ").isScoreSet() == false) {
						obj.getScore("            ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("             ").isScoreSet() == false) {
						obj.getScore("             ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("              ").isScoreSet() == false) {
						obj.getScore("              ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("               ").isScoreSet() == false) {
						obj.getScore("               ").setScore(15 - line);
						got = true;
					}
					if(got == false && obj.getScore("                ").isScoreSet() == false) {
						obj.getScore("                ").setScore(15 - line);
						got = true;
					}
					if(got == false) {
						obj.getScore("                 ").setScore(15 - line);
					}
					
					
					
				}else {
					// The text itself is the entry name, so two keys with identical text share one
					// entry and whichever key is processed last sets its score.
					obj.getScore(content.get(line)).setScore(15 - line);
				}
			}
			
		}
		
		
	}
	
	
	/**
	 * Returns the board built in the constructor, ready for Player.setScoreboard.
	 */
	public org.bukkit.scoreboard.Scoreboard getScoreboard() {
		return scoreboard;
	}
	
}
