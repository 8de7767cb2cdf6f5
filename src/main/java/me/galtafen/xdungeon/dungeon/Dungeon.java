/*
 * A named region in one world with rooms, its own loot list and the party running it.
 * executeDungeon takes the player's party from the party manager, greets it and begins the first
 * room; rooms then chain on, and the last calls end, which gives each party player a clone of
 * every loot item and unlinks the party. The death listener only visits dungeons whose party is
 * set.
 */
package me.galtafen.xdungeon.dungeon;

import java.util.HashMap;
import java.util.Map;

import me.galtafen.xdungeon.XDungeonPlugin;
import me.galtafen.xdungeon.party.Party;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Dungeon extends Box {

    private String name;
    private String worldName;
    private String firstRoomName;
    private String entryMessage;
    private String endMessage;
    private Map<String, Room> rooms = new HashMap<String, Room>();
    private Map<String, ItemStack> loot = new HashMap<String, ItemStack>();
    private Party party;

    public Dungeon(String name, String worldName) {
        this.name = name;
        this.worldName = worldName;
    }

    public String getName() {
        return this.name;
    }

    public String getWorldName() {
        return this.worldName;
    }

    public Map<String, Room> getRooms() {
        return this.rooms;
    }

    public void addRoom(Room room) {
        this.rooms.put(room.getName(), room);
    }

    public Room getRoom(String name) {
        return this.rooms.get(name);
    }

    public Room getRoomIn(Player player) {
        for (Room room : this.rooms.values()) {
            if (room.contains(player.getLocation().toVector())) {
                return room;
            }
        }
        return null;
    }

    public void setFirstRoomName(String firstRoomName) {
        this.firstRoomName = firstRoomName;
    }

    /**
     * Keeps the given stack; end clones it for each player.
     */
    public void addLoot(String name, ItemStack item) {
        this.loot.put(name, item);
    }

    public void removeLoot(String name) {
        this.loot.remove(name);
    }

    public void setEntryMessage(String entryMessage) {
        this.entryMessage = entryMessage;
    }

    public void setEndMessage(String endMessage) {
        this.endMessage = endMessage;
    }

    public Party getParty() {
        return this.party;
    }

    public void executeDungeon(Player player) {
        // The player's name must have a party in the party manager and firstRoomName must name an
        // added room, or this throws.
        this.party = XDungeonPlugin.getInstance().getPartyManager().getParty(player);
        this.party.sendMessage(ChatColor.DARK_RED, this.entryMessage);
        // A room that spawns nothing clears at once, so end can run before this returns.
        this.rooms.get(this.firstRoomName).begin();
    }

    public void end() {
        this.party.sendMessage(ChatColor.DARK_GREEN, this.endMessage);
        for (Player player : this.party.getPlayers()) {
            for (ItemStack item : this.loot.values()) {
                player.getInventory().addItem(item.clone());
            }
        }
        this.party.setDungeon(null);
        this.party = null;
    }
}
