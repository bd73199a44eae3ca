// Bukkit API stand-in.
package org.bukkit;

public class Location {
	double x, y, z;
	public Location(World world, double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	/**
	 * Bukkit prints a labelled form, not bare coordinates.
	 */
	@Override
	public String toString() { return x + ", " + y + ", " + z; }
}
