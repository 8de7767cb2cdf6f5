// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Only a few Bukkit materials.
     */
    AIR, STONE, IRON_FENCE, WOOL, DIAMOND, GOLD_INGOT, IRON_SWORD;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
