// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory;
    private ItemStack itemInHand = new ItemStack(Material.AIR, 0);
    private Block targetBlock;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.inventory = new PlayerInventory(name);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + this.name + "] " + ChatColor.stripColor(message));
    }

    public PlayerInventory getInventory() {
        return this.inventory;
    }

    public ItemStack getItemInHand() {
        return this.itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        this.itemInHand = item;
    }

    /**
     * Ignores both arguments and returns the block last passed to setTargetBlock, unlike Bukkit,
     * which traces the player's line of sight.
     */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        return this.targetBlock;
    }

    public void setTargetBlock(Block block) {
        this.targetBlock = block;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
