// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<LivingEntity> livingEntities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public Block getBlockAt(int x, int y, int z) {
        // Unlike a Bukkit world, unset blocks read AIR:0 here, and spawnEntity prints a line.
        return this.blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
    }

    public Entity spawnEntity(Location location, EntityType type) {
        LivingEntity mob = new LivingEntity(type, location);
        this.livingEntities.add(mob);
        System.out.println("* spawned " + mob + " at " + location);
        return mob;
    }

    public List<LivingEntity> getLivingEntities() {
        return this.livingEntities;
    }
}
