/*
 * Runs the plugin through Example against a fresh temporary plugins folder per test, which the
 * rule creates and deletes. The tests cover writing the default config, the item given on join,
 * the waypoint menu's contents, which interactions leave it closed, and menu clicks that teleport
 * and are cancelled.
 */
package me.obnetix.AdminWaypoints;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest extends Example {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	ItemStack[] openMenu() throws Exception {
		// The folder must carry the plugin.yml name, since the stub loader reads
		// <name>/config.yml. SnakeYAML keeps key order, so b (Farm) is the second waypoint and
		// lands in slot 1, while a and the aliases c to j share a's anchored values.
		Files.write(new File(plugins.newFolder("AdminWaypoints"), "config.yml").toPath(), "waypoints: {a: &w {name: Mine, x: 1, y: 2, z: 3}, b: {name: Farm, x: -4.5, y: 70, z: 8}, c: *w, d: *w, e: *w, f: *w, g: *w, h: *w, i: *w, j: *w}".getBytes());
		return start(plugins.getRoot());
	}

	@Test
	public void enableWritesDefaultConfig() throws Exception {
		start(plugins.getRoot());
		assertTrue(new String(Files.readAllBytes(new File(plugins.getRoot(), "AdminWaypoints/config.yml").toPath())).contains("name: Spawn"));
	}

	@Test
	public void joinGivesTeleporter() throws Exception {
		start(plugins.getRoot());
		assertEquals("Teleporter", ChatColor.stripColor(player.getInventory().getContents()[0].getItemMeta().getDisplayName()));
	}

	@Test
	public void compassOpensWaypointMenu() throws Exception {
		ItemStack[] menu = openMenu();
		// The integer 70 in the YAML shows as 70.0, so the lore is built from doubles.
		assertEquals("BEACON Farm[X: -4.5, Y: 70.0, Z: 8.0]", menu[1].getType() + ChatColor.stripColor(" " + menu[1].getItemMeta().getDisplayName() + menu[1].getItemMeta().getLore()));
		// Closing first lets the three calls below (a physical action with the slot-0 item, a
		// right-click with no item, a right-click with a menu item) show that none opens a menu.
		player.closeInventory();
		use(Action.PHYSICAL, player.getInventory().getContents()[0]);
		use(Action.RIGHT_CLICK_AIR, null);
		use(Action.RIGHT_CLICK_AIR, menu[1]);
		assertNull(player.getOpenInventory());
	}

	@Test
	public void menuClickTeleports() throws Exception {
		openMenu();
		assertTrue(click(1).isCancelled());
		assertEquals("-4.5, 70.0, 8.0", player.getLocation().toString());
		// Slot 15 is expected to close the menu rather than teleport.
		click(15);
		assertNull(player.getOpenInventory());
		// A click in the player's own inventory must stay uncancelled, so only menu clicks are
		// blocked.
		player.openInventory(player.getInventory());
		assertFalse(click(0).isCancelled());
	}
}
