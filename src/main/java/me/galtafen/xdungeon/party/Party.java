/*
 * A leader plus members and pending invites, both maps keyed by player name, so adding a name
 * again replaces the entry. getPlayers builds a new list of leader and members on each call, and
 * it is the list rooms teleport, sendMessage messages and end rewards.
 */
package me.galtafen.xdungeon.party;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galtafen.xdungeon.dungeon.Dungeon;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Party {

    private Player leader;
    private Map<String, Player> members = new HashMap<String, Player>();
    private Map<String, Player> invites = new HashMap<String, Player>();
    private Dungeon dungeon;

    public Party(Player leader) {
        this.leader = leader;
    }

    public Player getLeader() {
        return this.leader;
    }

    public Map<String, Player> getMembers() {
        return this.members;
    }

    public void addMember(Player player) {
        this.members.put(player.getName(), player);
    }

    public void removeMember(Player player) {
        this.members.remove(player.getName());
    }

    public Map<String, Player> getInvites() {
        return this.invites;
    }

    public void addInvite(Player player) {
        this.invites.put(player.getName(), player);
    }

    public void removeInvite(Player player) {
        this.invites.remove(player.getName());
    }

    public void setDungeon(Dungeon dungeon) {
        this.dungeon = dungeon;
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<Player>(this.members.values());
        // The leader is always first; members follow in map order, which is unspecified.
        players.add(0, this.leader);
        return players;
    }

    public void sendMessage(ChatColor color, String message) {
        // A null message, such as an unset entry or end message, sends nothing.
        if (message != null) {
            for (Player player : getPlayers()) {
                player.sendMessage(color + message);
            }
        }
    }
}
