/*
 * On enable, creates the dungeon, party and loot managers, binds the xdungeon command and
 * registers the death listener; other classes reach the managers through the static instance.
 */
package me.galtafen.xdungeon;

import org.bukkit.plugin.java.JavaPlugin;

public class XDungeonPlugin extends JavaPlugin {

    private static XDungeonPlugin instance;
    private XDManager manager;
    private XDPartyManager partyManager;
    private XDLootManager lootManager;

    @Override
    public void onEnable() {
        // Set first, since the listener and commands reach the managers through getInstance, which
        // is null until onEnable runs.
        instance = this;
        this.manager = new XDManager();
        this.partyManager = new XDPartyManager();
        this.lootManager = new XDLootManager();
        getCommand("xdungeon").setExecutor(new XDCommands());
        getServer().getPluginManager().registerEvents(new XDListeners(), this);
    }

    public static XDungeonPlugin getInstance() {
        return instance;
    }

    public XDManager getManager() {
        return this.manager;
    }

    public XDPartyManager getPartyManager() {
        return this.partyManager;
    }

    public XDLootManager getLootManager() {
        return this.lootManager;
    }
}
