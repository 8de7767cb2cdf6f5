/*
 * spawn creates quantity entities of one type at the set point in this world and returns them for
 * a room to track; setLocation must be called first.
 */
package me.galtafen.xdungeon.dungeon;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class Spawner {

    private World world;
    private EntityType type;
    private int quantity;
    private Vector location;

    public Spawner(World world, EntityType type, int quantity) {
        this.world = world;
        this.type = type;
        this.quantity = quantity;
    }

    public void setLocation(Vector location) {
        this.location = location;
    }

    public List<Entity> spawn() {
        List<Entity> mobs = new ArrayList<Entity>();
        // A quantity of 0 or less gives an empty list.
        for (int i = 0; i < this.quantity; i++) {
            mobs.add(this.world.spawnEntity(this.location.toLocation(this.world), this.type));
        }
        return mobs;
    }
}
