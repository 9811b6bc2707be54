/*
 * Fills keywords written in parentheses into scoreboard text: resurchString handles server values,
 * color and format codes and colons, and resurchPlayerData handles values from one player. Both
 * replace every occurrence in a fixed order and return a new string. The join listener runs
 * resurchString first, then resurchPlayerData, after translating '&' color codes and before
 * cutting lines to 40 characters, so each inserted two-character color code counts toward that
 * limit.
 */
package de.brarora.editablescoreboards.methods;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;

public class ExtraStringManager {

	
	
	public static String resurchString(String text) {
		
		String stringToResurch = text;
		
		if(stringToResurch.contains("(Bold)")) {
			stringToResurch = stringToResurch.replace("(Bold)", ChatColor.BOLD.toString());
		}
		// Server values are filled in before the color keywords, so a server name containing
		// "(Red)" would itself become a color code; player data is inserted later and is not
		// scanned by this method.
		if(stringToResurch.contains("(ServerName)")) {
			stringToResurch = stringToResurch.replace("(ServerName)", Bukkit.getServerName());
		}
		if(stringToResurch.contains("(Online_Players)")) {
			// Counts online players by iterating the returned collection; with three players
			// online "(Online_Players)" becomes "3".
			int i = 0;
			for (@SuppressWarnings("unused") Player player : Bukkit.getOnlinePlayers()) {
				i++;
			}
			stringToResurch = stringToResurch.replace("(Online_Players)", String.valueOf(i));
		}
		if(stringToResurch.contains("(Max_Players)")) {
			stringToResurch = stringToResurch.replace("(Max_Players)", String.valueOf(Bukkit.getMaxPlayers()));
		}
		
		
		
		// Each color or format keyword becomes ChatColor's section-sign code, e.g.
		// "(Gold)(Bold)Hi" turns into "§6§lHi"; position in the text decides the output order, not
		// the order of these checks.
		if(stringToResurch.contains("(Red)")) {
			stringToResurch = stringToResurch.replace("(Red)", ChatColor.RED.toString());
		}
		if(stringToResurch.contains("(Aqua)")) {
			stringToResurch = stringToResurch.replace("(Aqua)", ChatColor.AQUA.toString());
		}
		if(stringToResurch.contains("(Black)")) {
			stringToResurch = stringToResurch.replace("(Black)", ChatColor.BLACK.toString());
		}
		if(stringToResurch.contains("(Blue)")) {
			stringToResurch = stringToResurch.replace("(Blue)", ChatColor.BLUE.toString());
		}
		if(stringToResurch.contains("(Dark_Aqua)")) {
			stringToResurch = stringToResurch.replace("(Dark_Aqua)", ChatColor.DARK_AQUA.toString());
		}
		if(stringToResurch.contains("(Dark_Blue)")) {
			stringToResurch = stringToResurch.replace("(Dark_Blue)", ChatColor.DARK_BLUE.toString());
		}
		if(stringToResurch.contains("(Dark_Gray)")) {
			stringToResurch = stringToResurch.replace("(Dark_Gray)", ChatColor.DARK_GRAY.toString());
		}
		if(stringToResurch.contains("(Dark_Green)")) {
			stringToResurch = stringToResurch.replace("(Dark_Green)", ChatColor.DARK_GREEN.toString());
		}
		if(stringToResurch.contains("(Dark_Purple)")) {
			stringToResurch = stringToResurch.replace("(Dark_Purple)", ChatColor.DARK_PURPLE.toString());
		}
		if(stringToResurch.contains("(Dark_Red)")) {
			stringToResurch = stringToResurch.replace("(Dark_Red)", ChatColor.DARK_RED.toString());
		}
		if(stringToResurch.contains("(Gold)")) {
			stringToResurch = stringToResurch.replace("(Gold)", ChatColor.GOLD.toString());
		}
		if(stringToResurch.contains("(Gray)")) {
			stringToResurch = stringToResurch.replace("(Gray)", ChatColor.GRAY.toString());
		}
		if(stringToResurch.contains("(Green)")) {
			stringToResurch = stringToResurch.replace("(Green)", ChatColor.GREEN.toString());
		}
		if(stringToResurch.contains("(Italic)")) {
			stringToResurch = stringToResurch.replace("(Italic)", ChatColor.ITALIC.toString());
		}
		if(stringToResurch.contains("(Light_Purple)")) {
			stringToResurch = stringToResurch.replace("(Light_Purple)", ChatColor.LIGHT_PURPLE.toString());
		}
		if(stringToResurch.contains("(Magic)")) {
			stringToResurch = stringToResurch.replace("(Magic)", ChatColor.MAGIC.toString());
		}
		if(stringToResurch.contains("(Reset)")) {
			stringToResurch = stringToResurch.replace("(Reset)", ChatColor.RESET.toString());
		}
		if(stringToResurch.contains("(Strikethrough)")) {
			stringToResurch = stringToResurch.replace("(Strikethrough)", ChatColor.STRIKETHROUGH.toString());
		}
		if(stringToResurch.contains("(Underline)")) {
			stringToResurch = stringToResurch.replace("(Underline)", ChatColor.UNDERLINE.toString());
		}
		if(stringToResurch.contains("(White)")) {
			stringToResurch = stringToResurch.replace("(White)", ChatColor.WHITE.toString());
		}
		if(stringToResurch.contains("(Yellow)")) {
			stringToResurch = stringToResurch.replace("(Yellow)", ChatColor.YELLOW.toString());
		}
		
		
		
		// Both spellings "(:)" and "( : )" turn into a single ":", so "( : )" loses its spaces.
		if(stringToResurch.contains("(:)")) {
			stringToResurch = stringToResurch.replace("(:)", ":");
		}
		if(stringToResurch.contains("( : )")) {
			stringToResurch = stringToResurch.replace("( : )", ":");
		}
		
		
		
		
		return stringToResurch;
		
	}
	
	
	/**
	 * Fills per-player keywords from the given player; the player's getters are called only when
	 * the matching keyword appears in the text.
	 */
	public static String resurchPlayerData(String text, Player player) {
		String stringToResurch = text;
		
		if(stringToResurch.contains("(Player_Name)")) {
			stringToResurch = stringToResurch.replace("(Player_Name)", player.getName());
		}
		if(stringToResurch.contains("(Player_DisplayName)")) {
			stringToResurch = stringToResurch.replace("(Player_DisplayName)", player.getDisplayName());
		}
		// Kill and death counts come from the server's stored statistics for the player, written
		// as plain decimal numbers.
		if(stringToResurch.contains("(Player_KillCount)")) {
			stringToResurch = stringToResurch.replace("(Player_KillCount)", String.valueOf(player.getStatistic(Statistic.PLAYER_KILLS)));
		}
		if(stringToResurch.contains("(Player_DeathCount)")) {
			stringToResurch = stringToResurch.replace("(Player_DeathCount)", String.valueOf(player.getStatistic(Statistic.DEATHS)));
		}
		return stringToResurch;
		
	}
	
	
}
