// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	Player player;
	ItemStack item;
	boolean cancelled;
	/**
	 * The item is fixed at construction; Bukkit reads the slot live.
	 */
	public InventoryClickEvent(Player player, int slot) { this.player = player; item = player.getOpenInventory().getContents()[slot]; }
	public Inventory getInventory() { return player.getOpenInventory(); }
	public Player getWhoClicked() { return player; }
	public ItemStack getCurrentItem() { return item; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
	public boolean isCancelled() { return cancelled; }
}
