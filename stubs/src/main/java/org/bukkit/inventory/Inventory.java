// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	ItemStack[] contents;
	String name;
	public Inventory(int size, String name) { contents = new ItemStack[size]; this.name = name; }
	public String getName() { return name; }
	public ItemStack[] getContents() { return contents; }
	public void setItem(int index, ItemStack item) { contents[index] = item; }
	/**
	 * A full inventory throws here; Bukkit returns leftovers.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			setItem(Arrays.asList(contents).indexOf(null), item);
	}
}
