// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	GREEN, DARK_GREEN, DARK_PURPLE;
	@Override
	public String toString() { return "\u00a7" + "a25".charAt(ordinal()); }
	/**
	 * Null throws here; Bukkit returns null.
	 */
	public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
}
