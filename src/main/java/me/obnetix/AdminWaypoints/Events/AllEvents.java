/*
 * Handles player events through the plugin instance kept from the constructor. A join broadcasts
 * the player's name and adds a plain compass to their inventory. A non-physical interaction while
 * holding a compass passes the player to runWaypointGUI, which walks the configured waypoints and
 * reads each entry's name.
 */
package me.obnetix.AdminWaypoints.Events;

import me.obnetix.AdminWaypoints.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AllEvents implements Listener {

	/**
	 * Plugin instance supplied at construction; every config read in this class goes through it.
	 */
	Main plugin;

	public AllEvents(Main instance) {
		this.plugin = instance;
	}

	/**
	 * Whole-number coordinates are used as given, in the player's current world.
	 */
	public void teleportToLocation(Player player, int x, int y, int z) {
		player.teleport(new Location(player.getWorld(), x, y, z));
	}

	public void runWaypointGUI(Player player) {
		Bukkit.createInventory(null, 9, ChatColor.GREEN + "Waypoints");

		for (int i = 0; i < plugin.getConfig().getList("waypoints").size(); i++) {
			ItemStack newItem = new ItemStack(Material.BEACON);
			ItemMeta newItemMeta = newItem.getItemMeta();
			// The i-th key is taken from the waypoints section's key set in iteration order, and
			// its name child is read; for a key spawn the path is waypoints.spawn.name.
			String name = plugin.getConfig().getString("waypoints." + plugin.getConfig().getConfigurationSection("waypoints").getKeys(false).toArray()[i] + ".name");
			newItemMeta.setDisplayName(ChatColor.DARK_PURPLE+name);
		}
	}

	@EventHandler
	public void giveCompass(PlayerJoinEvent event) {
		Player plr = event.getPlayer();
		Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "Player Joined: " + plr.getName());

		plr.getInventory().addItem(new ItemStack(Material.COMPASS));
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Action action = event.getAction();
		ItemStack item = event.getItem();

		// Early exit
		if (action == Action.PHYSICAL || item == null)
			return;

		// An AIR stack is treated the same as holding no item.
		if (item.getType() == Material.AIR)
			return;

		switch (item.getType()) {
		case COMPASS:
				runWaypointGUI(event.getPlayer());
			break;
			//Add more events for different items here
		default:
			// The item is not something we care about.
			break;
		}
	}
}
