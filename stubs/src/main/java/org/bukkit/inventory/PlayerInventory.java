// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerInventory {
    private final String owner;
    private final List<ItemStack> contents = new ArrayList<>();

    public PlayerInventory(String owner) {
        this.owner = owner;
    }

    /**
     * Never fills up; Bukkit returns the stacks that did not fit.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        for (ItemStack item : items) {
            this.contents.add(item);
            System.out.println("* " + this.owner + " received " + item);
        }
        return new HashMap<>();
    }
}
