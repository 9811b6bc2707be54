package de.brarora.editablescoreboards.events;

import de.brarora.editablescoreboads.scoreboard.Scoreboard;
import de.brarora.editablescoreboards.methods.ExtraStringManager;
import de.brarora.editablescoreboards.system.Main;

import java.util.HashMap;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Gives each joining player a personal scoreboard built from the stored template.
 */
public class PlayerJoinEvent implements Listener {

	private Main plugin;
	
	private String displayName; 
	/**
	 * Must be set through setScoreboardData before any player joins; a null map fails at the copy
	 * in the join handler.
	 */
	private HashMap<Integer, String> content;
	
	private boolean usePlaceholderAPI;
	
	private boolean showConfigReload;
	
	public PlayerJoinEvent(Main main) {
		this.plugin = main;
		
		this.plugin.getServer().getPluginManager().registerEvents(this, main);
	}
	
	
	@EventHandler
	public void onPlayerJoinEvent(org.bukkit.event.player.PlayerJoinEvent e) {
		// work on copies so the configured templates keep their placeholders for the next player
		HashMap<Integer, String> content = new HashMap<>(this.content);
		String displayName = this.displayName;
		// Walks keys 1..size, so the template must be keyed contiguously from 1; with keys {1, 3}
		// key 2 yields null and the first step on it throws.
		for(int i = 1; i <= content.keySet().size(); i++ ) {
			if(usePlaceholderAPI == true) {
				content.put(i, PlaceholderAPI.setPlaceholders(e.getPlayer(), content.get(i)));
			}
			
			content.put(i, ChatColor.translateAlternateColorCodes('&', content.get(i)));
			content.put(i, ExtraStringManager.resurchString(content.get(i)));
			content.put(i, ExtraStringManager.resurchPlayerData(content.get(i), e.getPlayer()));
			// Lines are cut to 40 characters, the longest scoreboard entry, once all keywords are
			// filled in.
			if(content.get(i).length() > 40) {
				System.out.println("ERROR: String " + content.get(i) + " is to long");
				content.put(i, content.get(i).substring(0, 40));
			}
			
		}
		displayName = ChatColor.translateAlternateColorCodes('&', displayName);
		displayName = ExtraStringManager.resurchString(displayName);
		displayName = ExtraStringManager.resurchPlayerData(displayName, e.getPlayer());
		Scoreboard scoreboard = new Scoreboard(displayName, content, showConfigReload);
		e.getPlayer().setScoreboard(scoreboard.getScoreboard());
		
		
	}
	
	/**
	 * Stores the template by reference; later changes to the passed map show up in joins that
	 * follow.
	 */
	public void setScoreboardData(String displayName, HashMap<Integer, String> content, boolean usePlaceholderAPI, boolean showConfigReload) {
		this.displayName = displayName;
		this.content = content;
		this.usePlaceholderAPI = usePlaceholderAPI;
		this.showConfigReload = showConfigReload;
	}
}
