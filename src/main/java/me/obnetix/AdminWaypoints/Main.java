/*
 * Plugin entry point that is also its own event listener; on enable it fills in config defaults,
 * saves the config and registers itself. Joining players get a compass named Teleporter. Any
 * non-physical interaction while holding a compass opens a menu built from the waypoints config
 * section, with one beacon per entry showing its name and coordinates. Clicks in any inventory
 * titled Waypoints are cancelled, and clicking a beacon whose display name matches a waypoint's
 * name teleports the player to that waypoint in their current world. Opening the menu or clicking
 * an item in it needs a waypoints section in the config.
 */
package me.obnetix.AdminWaypoints;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		System.out.println("[AW] AdminWaypoints has started up successfully!");
		// Copying defaults fills keys missing from config.yml with the bundled defaults, and
		// saving writes them out so the file exists to be edited.
		getConfig().options().copyDefaults(true);
		saveConfig();

		// Registers this class's @EventHandler methods; without it none of the handlers below
		// would fire.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
		System.out.println("[AW] AdminWaypoints has shutdown successfully!");
		saveConfig();
	}


	public void teleportToLocation(Player player, double x, double y, double z) {
		player.teleport(new Location(player.getWorld(), x, y, z));
	}

	public void runWaypointGUI(Player player) {
		// Rounds the waypoint count up to a whole row of 9, with at least one row: 0 waypoints
		// gives max(9, 8/9*9 = 0) = 9, 9 gives 17/9*9 = 9, and 10 gives 18/9*9 = 18.
		Inventory inv = Bukkit.createInventory(null, Math.max(9, (getConfig().getConfigurationSection("waypoints").getKeys(false).size() + 8) / 9 * 9), ChatColor.GREEN + "Waypoints");

		// Entries fill consecutive slots from 0 in key-set order, and the key set is re-read for
		// each value.
		for (int i = 0; i < getConfig().getConfigurationSection("waypoints").getKeys(false).size(); i++) {
			ItemStack newItem = new ItemStack(Material.BEACON);
			ItemMeta newItemMeta = newItem.getItemMeta();
			String name = getConfig().getString("waypoints." + getConfig().getConfigurationSection("waypoints").getKeys(false).toArray()[i] + ".name");
			double x = getConfig().getDouble("waypoints." + getConfig().getConfigurationSection("waypoints").getKeys(false).toArray()[i] + ".x");
			double y = getConfig().getDouble("waypoints." + getConfig().getConfigurationSection("waypoints").getKeys(false).toArray()[i] + ".y");
			double z = getConfig().getDouble("waypoints." + getConfig().getConfigurationSection("waypoints").getKeys(false).toArray()[i] + ".z");

			// Lore shows the raw doubles, so a waypoint at 100 reads X: 100.0.
			List < String > lore = new ArrayList<> ();
			lore.add(ChatColor.GREEN+"X: "+Double.toString(x));
			lore.add(ChatColor.GREEN+"Y: "+Double.toString(y));
			lore.add(ChatColor.GREEN+"Z: "+Double.toString(z));

			newItemMeta.setDisplayName(ChatColor.DARK_PURPLE+name);
			newItemMeta.setLore(lore);
			newItem.setItemMeta(newItemMeta);
			// The meta was copied from the stack, so it only takes effect once set back on the
			// stack in the previous line.
			inv.setItem(i, newItem);
		}
		player.openInventory(inv);
	}

	@EventHandler
	public void giveCompass(PlayerJoinEvent event) {
		Player plr = event.getPlayer();
		Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "Player Joined: " + plr.getName());

		ItemStack teleporter = new ItemStack(Material.COMPASS);
		ItemMeta teleporterMeta = teleporter.getItemMeta();
		teleporterMeta.setDisplayName(ChatColor.DARK_GREEN+"Teleporter");
		teleporter.setItemMeta(teleporterMeta);
		plr.getInventory().addItem(teleporter);
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Action action = event.getAction();
		ItemStack item = event.getItem();

		// Early exit
		if (action == Action.PHYSICAL || item == null)
			return;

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


	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// Matches on the title alone, with colour codes stripped and case ignored, so any
		// inventory titled Waypoints is handled here.
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Waypoints"))
			return;

		Player player = (Player) event.getWhoClicked();
		// Cancelling keeps the beacons from being taken or moved out of the menu.
		event.setCancelled(true);

		// Only a real item with meta can carry a display name to match; a click on an empty slot
		// closes the menu instead.
		if(event.getCurrentItem() != null && event.getCurrentItem().getType() != Material.AIR && event.getCurrentItem().hasItemMeta()) {

			for (int i = 0; i < getConfig().getConfigurationSection("waypoints").getKeys(false).size(); i++) {

				String name = getConfig().getString("waypoints." + getConfig().getConfigurationSection("waypoints").getKeys(false).toArray()[i] + ".name");

				String displayName = ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName());
				// Matching is by name, ignoring case and colour, not by slot; the loop does not
				// stop at a match, so with two waypoints of the same name the player is teleported
				// to each in turn and ends at the later one.
				if(name.equalsIgnoreCase(displayName)) {
					double x = getConfig().getDouble("waypoints." + getConfig().getConfigurationSection("waypoints").getKeys(false).toArray()[i] + ".x");
					double y = getConfig().getDouble("waypoints." + getConfig().getConfigurationSection("waypoints").getKeys(false).toArray()[i] + ".y");
					double z = getConfig().getDouble("waypoints." + getConfig().getConfigurationSection("waypoints").getKeys(false).toArray()[i] + ".z");
					player.sendMessage(ChatColor.GREEN+"You've just been teleported to "+Double.toString(x)+","+Double.toString(y)+","+Double.toString(z)+"!");
					// The config stores no world, so the coordinates apply in whatever world the
					// player is in.
					teleportToLocation(player, x, y, z);
				}
			}
		}
		else {
			player.closeInventory();
		}
	}
}
