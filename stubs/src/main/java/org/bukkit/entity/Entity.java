// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private static int count;
    private final int id = ++count;
    private final EntityType type;
    private Location location;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public Location getLocation() {
        return this.location;
    }

    public World getWorld() {
        return this.location.getWorld();
    }

    /**
     * Always returns true and prints, unlike Bukkit, where teleport can fail.
     */
    public boolean teleport(Location location) {
        this.location = location;
        System.out.println("* " + this + " teleported to " + location);
        return true;
    }

    @Override
    public String toString() {
        return this.type + " #" + this.id;
    }
}
