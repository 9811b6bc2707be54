/*
 * Loads scoreboard settings and fourteen row templates from the plugin config, then builds and
 * assigns a per-player scoreboard to every online player. reloadScoreboardConfig is the single
 * entry point: onEnable calls it once, and its optional auto-refresh task calls it again. The
 * shared fields hold the raw display name and row templates. They are also pushed to the join
 * handler and the reload command, so both see the same settings.
 */
package de.brarora.editablescoreboards.system;

import de.brarora.editablescoreboads.scoreboard.Scoreboard;
import de.brarora.editablescoreboards.commads.CommandReloadScoreboard;
import de.brarora.editablescoreboards.events.PlayerJoinEvent;
import de.brarora.editablescoreboards.methods.ExtraStringManager;

import java.util.HashMap;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class Main extends JavaPlugin {

	public String displayName;
	/**
	 * Keyed by row number 1 to 14; each reload overwrites all fourteen keys, so no stale rows
	 * remain.
	 */
	public HashMap<Integer,String> content = new HashMap<Integer,String>(); 
	public boolean showConfigReload;
	public boolean autoRefresch;
	
	/**
	 * Handle of the pending refresh task; it is cancelled on reload so only one refresh chain
	 * stays scheduled.
	 */
	public BukkitTask scoreboardRefresch;
	public boolean usePlaceholderApi;
	public boolean opCommandUsage;
	
	//User-Defined Classes
	public PlayerJoinEvent playerJoinEvent;
	public CommandReloadScoreboard command_rls; 
	
	
	@Override
	public void onEnable() {
		
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
		
		playerJoinEvent = new PlayerJoinEvent(this);
		
		getCommand("ReloadScoreboard").setExecutor((command_rls = new CommandReloadScoreboard(this)));
		
		// reloadScoreboardConfig calls playerJoinEvent and command_rls, so both must be created on
		// the lines above first.
		reloadScoreboardConfig();
		
		System.out.println("Enabled Editable Scoreboard");
	}
	
	@Override
	public void onDisable() {
		System.out.println("Disabled Editable Scoreboard");
	}
	
	public void reloadScoreboardConfig() {
		if(scoreboardRefresch != null) {
			scoreboardRefresch.cancel();
		}
		usePlaceholderApi = getConfig().getBoolean("Scoreboard.Settings.UsePlaceholderAPI");
		opCommandUsage = getConfig().getBoolean("Scoreboard.Settings.OpCommandUsage");
		
		autoRefresch = getConfig().getBoolean("Scoreboard.Settings.AutoRefresch");
		
		displayName = ExtraStringManager.resurchString(getConfig().getString("Scoreboard.Text.DisplayName"));
		
		showConfigReload = getConfig().getBoolean("Scoreboard.Settings.ShowConfigReloadMessage");
		
		for(int i=1;i<=14;i++) {
			String ActualStringCfg = getConfig().getString("Scoreboard.Text.Row" + i);
			
			// A missing RowN key yields null, stored as an empty string so later string calls on
			// the row never see null.
			if(ActualStringCfg == null) {
				content.put(i, ""); //Unused rows stay empty
			}else {
				content.put(i, ActualStringCfg);
			}
		}
		if(autoRefresch) {
			if(scoreboardRefresch != null) {
				scoreboardRefresch.cancel();
			}
			scoreboardRefresch = null;
			// One-shot task: it rereads the file and re-enters this method, which schedules the
			// next run, giving a repeating refresh. The delay is in ticks at 20 per second, so
			// RefreschTime 5 gives 100 ticks.
			scoreboardRefresch = new BukkitRunnable() {
				
				@Override
				public void run() {
					reloadConfig();
					reloadScoreboardConfig();
				}
			}.runTaskLater(this, getConfig().getLong("Scoreboard.Settings.RefreschTime") * 20);
		}
		// The join handler receives the unresolved templates and the shared map, not per-player
		// copies.
		playerJoinEvent.setScoreboardData(displayName, content, usePlaceholderApi, showConfigReload);
		
		command_rls.setData(opCommandUsage);
		
		for(Player player : Bukkit.getOnlinePlayers()){
			if(showConfigReload) {
				player.sendMessage("Refresch scoreboard");
			}
			// Each player gets its own copy so placeholders are resolved per player
			HashMap<Integer,String> playerContent = new HashMap<Integer,String>(content);
			String playerDisplayName = displayName;
			//Placeholder für die Entsprechende Zeile usw. auf dem Server nutzen, falls aktiviert.
			for(int i=1;i<=playerContent.keySet().size();i++) {
				if(usePlaceholderApi) {
					playerContent.put(i, PlaceholderAPI.setPlaceholders(player, playerContent.get(i)));
				}
				// Color codes are translated after placeholders so codes returned by placeholders
				// are also converted.
				playerContent.put(i, ChatColor.translateAlternateColorCodes('&',playerContent.get(i)));
				playerContent.put(i, ExtraStringManager.resurchString(playerContent.get(i)));
				playerContent.put(i, ExtraStringManager.resurchPlayerData(playerContent.get(i), player));
				// A 45-character row is cut to its first 40 characters.
				if(playerContent.get(i).length() > 40) {
					System.out.println("ERROR: String " + playerContent.get(i) + " is to long");
					playerContent.put(i, playerContent.get(i).substring(0, 40));
				}
			}
			playerDisplayName = ChatColor.translateAlternateColorCodes('&', playerDisplayName);
			playerDisplayName = ExtraStringManager.resurchString(playerDisplayName);
			playerDisplayName = ExtraStringManager.resurchPlayerData(playerDisplayName, player);
			
			Scoreboard scoreboard = new Scoreboard(playerDisplayName,playerContent, showConfigReload);
			
			player.setScoreboard(scoreboard.getScoreboard());
		}
		if(showConfigReload) {
			System.out.println("Config Sucsessfully loaded");
		}
	}
	
}
