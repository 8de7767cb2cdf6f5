/*
 * Dungeons by name: addDungeon replaces any dungeon under the same name, and getDungeonIn finds
 * the one a player stands in by world name first, then by the dungeon's bounds.
 */
package me.galtafen.xdungeon;

import java.util.HashMap;
import java.util.Map;

import me.galtafen.xdungeon.dungeon.Dungeon;

import org.bukkit.entity.Player;

public class XDManager {

    private Map<String, Dungeon> dungeons = new HashMap<String, Dungeon>();

    public Map<String, Dungeon> getDungeons() {
        return this.dungeons;
    }

    public void addDungeon(String name, String worldName) {
        this.dungeons.put(name, new Dungeon(name, worldName));
    }

    public Dungeon getDungeon(String name) {
        return this.dungeons.get(name);
    }

    public Dungeon getDungeonIn(Player player) {
        for (Dungeon dungeon : this.dungeons.values()) {
            if (dungeon.getWorldName().equals(player.getWorld().getName()) && dungeon.contains(player.getLocation().toVector())) {
                return dungeon;
            }
        }
        // Also null when the player's dungeon has fewer than two corners set.
        return null;
    }
}
