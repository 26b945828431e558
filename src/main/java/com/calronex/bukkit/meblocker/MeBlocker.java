/*
 * Stops players without the meblock.allow permission from running /me or /minecraft:me, cancelling
 * the command and sending a configurable message; enabling registers this class as its own
 * listener and gives the meblock command to a separate executor.
 */
package com.calronex.bukkit.meblocker;

import com.calronex.bukkit.meblocker.command.PluginCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class MeBlocker extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		// Copies the bundled default config only if no config file exists yet.
		saveDefaultConfig();
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(this, this);
		
		getCommand("meblock").setExecutor(new PluginCommand(this));
	}

	@Override
	public void onDisable() {
		
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// Compare the whole command label so commands like /meblock or /menu are not caught
		String label = e.getMessage().split(" ")[0];
		// Case is ignored, so "/ME hi" is blocked too.
		if((label.equalsIgnoreCase("/minecraft:me") || label.equalsIgnoreCase("/me")) && !p.hasPermission("meblock.allow")) {
			e.setCancelled(true);
			// The message's & codes become colour codes before sending.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("meblock.deny.message")));
		}
	}

}
