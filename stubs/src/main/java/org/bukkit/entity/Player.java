// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Player {
	String name;
	Inventory inventory = new Inventory(36, "Inventory");
	Inventory open;
	Location location;
	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public World getWorld() { return new World(); }
	public Inventory getInventory() { return inventory; }
	/**
	 * Null when closed; Bukkit always returns a view.
	 */
	public Inventory getOpenInventory() { return open; }
	public void openInventory(Inventory inventory) { open = inventory; }
	public void closeInventory() { open = null; }
	/**
	 * Null before any teleport, unlike Bukkit.
	 */
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + ChatColor.stripColor(message)); }
}
