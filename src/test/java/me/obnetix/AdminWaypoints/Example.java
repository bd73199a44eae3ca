/*
 * Stands in for a server with one player: start loads and enables the plugin from a plugins
 * folder, fires a join, right-clicks with the first inventory item and returns the slots of the
 * inventory then open. use and click fire later events through the same Server, and click returns
 * its event so callers can check cancellation.
 */
package me.obnetix.AdminWaypoints;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

// Plays the server's part.
public class Example {
	/**
	 * Built before the plugin loads, so Bukkit.getServer() already returns it; callEvent reaches
	 * only listeners registered on it.
	 */
	Server manager = new Server();
	Player player = new Player("Steve");
	JavaPlugin plugin;

	ItemStack[] start(File plugins) throws Exception {
		plugin = JavaPlugin.load(plugins);
		plugin.onEnable();
		manager.callEvent(new PlayerJoinEvent(player));
		use(Action.RIGHT_CLICK_AIR, player.getInventory().getContents()[0]);
		// Throws NullPointerException if the right-click opened nothing, because the stub Player
		// returns null then.
		return player.getOpenInventory().getContents();
	}

	void use(Action action, ItemStack item) throws Exception {
		manager.callEvent(new PlayerInteractEvent(player, action, item));
	}

	InventoryClickEvent click(int slot) throws Exception {
		InventoryClickEvent click = new InventoryClickEvent(player, slot);
		manager.callEvent(click);
		return click;
	}

	public static void main(String[] args) throws Exception {
		Example server = new Example();
		// Replaces the default player before start, so the join and clicks use the name from
		// args[0].
		Player player = server.player = new Player(args[0]);
		for (ItemStack item : server.start(new File("plugins")))
			if (item != null)
				System.out.println(ChatColor.stripColor(item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore()));
		server.click(Integer.parseInt(args[1]));
		System.out.println("At " + player.getLocation() + ", menu open: " + (player.getOpenInventory() != null));
		server.plugin.onDisable();
	}
}
