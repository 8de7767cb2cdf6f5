/*
 * A door is a Box of blocks in one world that close fills with the set material and data and open
 * fills with AIR, both doing nothing until both corners are set.
 */
package me.galtafen.xdungeon.dungeon;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.material.MaterialData;
import org.bukkit.util.Vector;

public class Door extends Box {

    private World world;
    private MaterialData material;

    public Door(World world) {
        this.world = world;
    }

    public void setMaterial(MaterialData material) {
        this.material = material;
    }

    public void close() {
        // setMaterial must come first; material is null until then.
        fill(this.material.getItemType(), this.material.getData());
    }

    public void open() {
        fill(Material.AIR, (byte) 0);
    }

    private void fill(Material type, byte data) {
        if (getMax() == null || getMin() == null) {
            return;
        }
        Vector from = Vector.getMinimum(getMax(), getMin());
        Vector to = Vector.getMaximum(getMax(), getMin());
        // Bounds are inclusive block coordinates, so corners at y 64 and y 66 fill three blocks.
        for (int x = from.getBlockX(); x <= to.getBlockX(); x++) {
            for (int y = from.getBlockY(); y <= to.getBlockY(); y++) {
                for (int z = from.getBlockZ(); z <= to.getBlockZ(); z++) {
                    Block block = this.world.getBlockAt(x, y, z);
                    block.setType(type);
                    block.setData(data);
                }
            }
        }
    }
}
