// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four of Bukkit's colors.
     */
    DARK_GREEN('2'), DARK_RED('4'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String stripColor(String input) {
        return input.replaceAll("\u00a7[0-9a-fk-or]", "");
    }

    @Override
    public String toString() {
        return "\u00a7" + this.code;
    }
}
