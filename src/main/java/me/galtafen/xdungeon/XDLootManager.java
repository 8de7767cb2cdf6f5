/*
 * Holds named loot items for the plugin; addLoot stores a clone, so later changes to the given
 * stack leave the saved piece alone, and reusing a name replaces the entry.
 */
package me.galtafen.xdungeon;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class XDLootManager {

    private Map<String, ItemStack> loot = new HashMap<String, ItemStack>();

    public Map<String, ItemStack> getLoot() {
        return this.loot;
    }

    public ItemStack getLootPiece(String name) {
        return this.loot.get(name);
    }

    public void addLoot(String name, ItemStack item) {
        this.loot.put(name, item.clone());
    }

    public void removeLoot(String name) {
        this.loot.remove(name);
    }
}
