/*
 * Region between two corners given in either order: contains compares against their per-axis
 * minimum and maximum, bounds included, and is false until both corners are set.
 */
package me.galtafen.xdungeon.dungeon;

import org.bukkit.util.Vector;

public class Box {

    private Vector max;
    private Vector min;

    public void setBoundaries(Vector max, Vector min) {
        this.max = max;
        this.min = min;
    }

    public Vector getMax() {
        return this.max;
    }

    public Vector getMin() {
        return this.min;
    }

    public boolean contains(Vector point) {
        return this.max != null && this.min != null && point.isInAABB(Vector.getMinimum(this.max, this.min), Vector.getMaximum(this.max, this.min));
    }
}
