/*
 * Passes every entity death to each room of each dungeon that has a party, so the room that
 * spawned the mob can clear once its last one dies.
 */
package me.galtafen.xdungeon;

import me.galtafen.xdungeon.dungeon.Dungeon;
import me.galtafen.xdungeon.dungeon.Room;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class XDListeners implements Listener {

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        for (Dungeon dungeon : XDungeonPlugin.getInstance().getManager().getDungeons().values()) {
            if (dungeon.getParty() != null) {
                for (Room room : dungeon.getRooms().values()) {
                    // Rooms that never spawned this entity ignore it.
                    room.removeMob(event.getEntity());
                }
            }
        }
    }
}
