/*
 * Parties by player name: addParty files a new party under its leader's name, replacing any
 * already there, and getParty returns whatever is filed under the given player's name, or null.
 */
package me.galtafen.xdungeon;

import java.util.HashMap;
import java.util.Map;

import me.galtafen.xdungeon.party.Party;

import org.bukkit.entity.Player;

public class XDPartyManager {

    private Map<String, Party> parties = new HashMap<String, Party>();

    public Map<String, Party> getParties() {
        return this.parties;
    }

    public Party getParty(Player player) {
        return this.parties.get(player.getName());
    }

    public Party addParty(Player player) {
        Party party = new Party(player);
        this.parties.put(player.getName(), party);
        return party;
    }
}
