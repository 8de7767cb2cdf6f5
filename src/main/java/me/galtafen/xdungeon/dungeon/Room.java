/*
 * One stage of a dungeon run: begin teleports the dungeon's party to start, closes the door and
 * records what every spawner spawns; removeMob drops each dead one, and when none remain the room
 * clears, opening its door and beginning the next room or ending the dungeon.
 */
package me.galtafen.xdungeon.dungeon;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Room extends Box {

    private String name;
    private Dungeon dungeon;
    private Location start;
    private Door door;
    private Room nextRoom;
    private List<Spawner> spawners = new ArrayList<Spawner>();
    private List<Entity> mobs = new ArrayList<Entity>();

    public Room(String name, World world, Dungeon dungeon) {
        this.name = name;
        this.dungeon = dungeon;
    }

    public String getName() {
        return this.name;
    }

    public void setStart(Location start) {
        this.start = start;
    }

    public Door getDoor() {
        return this.door;
    }

    public void setDoor(Door door) {
        this.door = door;
    }

    public void setNextRoom(Room nextRoom) {
        this.nextRoom = nextRoom;
    }

    public Spawner addSpawner(Spawner spawner) {
        this.spawners.add(spawner);
        return spawner;
    }

    public void begin() {
        for (Player player : this.dungeon.getParty().getPlayers()) {
            player.teleport(this.start);
        }
        if (this.door != null) {
            this.door.close();
        }
        for (Spawner spawner : this.spawners) {
            this.mobs.addAll(spawner.spawn());
        }
        // A room with no mobs clears at once, so a chain of such rooms runs straight through to
        // end.
        if (this.mobs.isEmpty()) {
            clear();
        }
    }

    public void removeMob(Entity mob) {
        // Clears only on the death that empties the list; an entity not in it changes nothing.
        if (this.mobs.remove(mob) && this.mobs.isEmpty()) {
            clear();
        }
    }

    private void clear() {
        if (this.door != null) {
            this.door.open();
        }
        if (this.nextRoom != null) {
            this.nextRoom.begin();
        } else {
            this.dungeon.end();
        }
    }
}
