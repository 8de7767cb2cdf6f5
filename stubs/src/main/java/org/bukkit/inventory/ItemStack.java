// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack implements Cloneable {
    private final Material type;
    private final int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this.type, this.amount);
    }

    @Override
    public String toString() {
        // Bukkit instead formats this as ItemStack{TYPE x amount}.
        return this.amount + " " + this.type;
    }
}
