// Small working replacement for PlaceholderAPI's me.clip.placeholderapi.PlaceholderAPI: it knows the
// placeholder %player_name% alone.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {

	/** Fills in %player_name%; any other %...% stays as written. */
	public static String setPlaceholders(Player player, String text) {
		return text.replace("%player_name%", player.getName());
	}
}
