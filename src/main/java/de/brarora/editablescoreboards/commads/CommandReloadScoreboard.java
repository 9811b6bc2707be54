/*
 * Handles the reload command by rereading the plugin config and then calling
 * reloadScoreboardConfig, after checking who is allowed. Players need the Scoreboard.reload
 * permission, or must be op while setData(true) has enabled op use; the console always reloads.
 */
package de.brarora.editablescoreboards.commads;

import de.brarora.editablescoreboards.system.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandReloadScoreboard implements CommandExecutor {
	
	/**
	 * False until setData is called, so ops without the permission are refused by default.
	 */
	private boolean opCommandUsage;
	
	private Main plugin;
	
	
	public CommandReloadScoreboard(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(!p.hasPermission("Scoreboard.reload")) {
				if(p.isOp() && opCommandUsage == true) {
					p.sendMessage("Reloading scoreboard");
					System.out.println("Reloading scoreboard");
					this.plugin.reloadConfig();
					this.plugin.reloadScoreboardConfig();
				}else {
					p.sendMessage("§cyou do not have permission to perform this command!");
				}
			}else {
				p.sendMessage("Reloading scoreboard");
				System.out.println("Reloading scoreboard");
				this.plugin.reloadConfig();
				this.plugin.reloadScoreboardConfig();
			}
		}else {
			System.out.println("Reloading scoreboard");
			this.plugin.reloadConfig();
			this.plugin.reloadScoreboardConfig();
		}
		
		// Returned on every path, refusals included, so Bukkit never shows the command's usage
		// text.
		return true;
	}
	
	public void setData(boolean opCommandUsage) {
		this.opCommandUsage = opCommandUsage;
	}

}
