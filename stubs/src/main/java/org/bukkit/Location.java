// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Unlike Bukkit's, this Location has no yaw, pitch or setters.
 */
public class Location {
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return this.world;
    }

    public Vector toVector() {
        return new Vector(this.x, this.y, this.z);
    }

    @Override
    public String toString() {
        return this.world.getName() + " " + this.x + " " + this.y + " " + this.z;
    }
}
