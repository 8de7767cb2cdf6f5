/*
 * Handles the in-game /xdungeon (alias /xd) command, which players use to build dungeons, rooms,
 * doors, spawners and loot lists, to manage parties and to start a dungeon run. onCommand turns
 * away non-player senders and passes the arguments to xDungeon, which picks a branch from the
 * first argument and checks the argument count. Each branch then calls the shared dungeon, party
 * or loot manager taken from the plugin singleton. Many building commands act on the dungeon and
 * room the player is standing in, so they must be run from inside that area, usually after create,
 * setpoint1/2 and addroom have defined it.
 */
package me.galtafen.xdungeon;

import java.util.Map;

import me.galtafen.xdungeon.dungeon.Door;
import me.galtafen.xdungeon.dungeon.Dungeon;
import me.galtafen.xdungeon.dungeon.Room;
import me.galtafen.xdungeon.dungeon.Spawner;
import me.galtafen.xdungeon.party.Party;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.material.MaterialData;

/**
 * Stateless apart from the manager references below, so one instance can serve every command call.
 */
public class XDCommands implements CommandExecutor {

    /**
     * These initialisers run in order when the executor is constructed, so the plugin instance and
     * its managers must already exist by then; getManager and the others are read once and cached,
     * not looked up per command.
     */
    XDungeonPlugin plugin = XDungeonPlugin.getInstance();
    XDManager manager = plugin.getManager();
    XDPartyManager partyManager = plugin.getPartyManager();
    XDLootManager lootManager = plugin.getLootManager();

    /**
     * Only players are accepted because most branches use the sender's world, location, target
     * block or inventory. A non-player gets a message and true, and a player using any label other
     * than xdungeon or xd gets false, which lets Bukkit show the command's usage text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player)sender;
            if (label.equalsIgnoreCase("xdungeon") || label.equalsIgnoreCase("xd")) {
                // The boolean from xDungeon is ignored; every handled player command reports
                // success to Bukkit even when xDungeon returns false.
                xDungeon(player, args);
                return true;
            }

        } else {
            sender.sendMessage("Players only, sorry.");
            return true;
        }
        return false;
    }

    /**
     * Dispatches on args[0], matched without regard to case, through one if/else chain, so the
     * first matching keyword wins. Early returns give true, but the normal path ends at the final
     * return false, which onCommand discards. With no arguments at all, the general usage text is
     * shown instead.
     */
    public boolean xDungeon(Player player, String[] args) {
        if (args.length >= 1) {
            if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")) {
                player.sendMessage(ChatColor.RED + "/xdungeon <extension>");
                player.sendMessage(ChatColor.GREEN + "Extensions: " + ChatColor.RED +
                        "create, remove, setpoint1, setpoint2, setstart, setfirstroom, " +
                        "addroom, setroompoint1, setroompoint2, adddoor, setdoorpoint1, setdoorpoint2, setdoormaterial, setnextroom, addspawner, party <help>, " +
                        "addloot, removeloot, adddungeonloot, removedungeonloot");
                player.sendMessage(ChatColor.GREEN + "/xdungeon <extension> help");
            } else if (args[0].equalsIgnoreCase("list")) {
                // Builds a single chat line of dungeon names; each name is followed by ", ", so
                // the line keeps a trailing separator, for example "Dungeons: a, b, ".
                String list = ChatColor.GREEN + "Dungeons: " + ChatColor.RED;
                for (String dungeon : this.manager.getDungeons().keySet()) {
                    list = list.concat(dungeon + ", ");
                }
                player.sendMessage(list);
            } else if (args[0].equalsIgnoreCase("create")) {
                if (args.length == 2) {
                    // Records the player's current world name with the dungeon, so create should
                    // be run in the world the dungeon will occupy.
                    this.manager.addDungeon(args[1], player.getWorld().getName());
                    player.sendMessage(ChatColor.GREEN + "You have created dungeon: " + ChatColor.RED + args[1]);
                } else {
                    player.sendMessage("/xdungeon create <Dungeon name> //Creates a dungeon with name <Dungeon name>");
                }
            } else if (args[0].equalsIgnoreCase("remove")) {
                if (args.length == 2) {
                    // Removes the entry straight from the map getDungeons returns, so the deletion
                    // only reaches the manager if that map is its live store. On success no
                    // confirmation is sent.
                    Map<String, Dungeon> dungeons = this.manager.getDungeons();
                    if (dungeons.containsKey(args[1])) {
                        dungeons.remove(args[1]);
                    } else {
                        player.sendMessage(ChatColor.RED + "That is not a valid dungeon.");
                    }
                } else {
                    player.sendMessage("/xdungeon remove <Dungeon name> //Removes the dungeon with name <Dungeon name>");
                }
            } else if (args[0].equalsIgnoreCase("setpoint1")) {
                if (args.length == 2) {
                    Dungeon dungeon = this.manager.getDungeon(args[1]);
                    if (dungeon == null) {
                        player.sendMessage(ChatColor.RED + "That is not a valid dungeon.");
                        return true;
                    }
                    // The second argument re-passes the dungeon's current min, so only the corner
                    // stored on the max side changes; setpoint2 does the mirror image by
                    // re-passing getMax.
                    dungeon.setBoundaries(player.getLocation().toVector(), dungeon.getMin());
                    player.sendMessage(ChatColor.GREEN + "Point 1 set for " + ChatColor.RED + args[1]);
                } else {
                    player.sendMessage("/xdungeon setpoint1 <Dungeon name> //Sets your current location as the first boundary point.");
                }
            } else if (args[0].equalsIgnoreCase("setpoint2")) {
                if (args.length == 2) {
                    Dungeon dungeon = this.manager.getDungeon(args[1]);
                    if (dungeon == null) {
                        player.sendMessage(ChatColor.RED + "That is not a valid dungeon.");
                        return true;
                    }
                    dungeon.setBoundaries(dungeon.getMax(), player.getLocation().toVector());
                    player.sendMessage(ChatColor.GREEN + "Point 2 set for " + ChatColor.RED + args[1]);
                } else {
                    player.sendMessage("/xdungeon setpoint2 <Dungeon name> //Sets your current location as the second boundary point.");
                }
            } else if (args[0].equalsIgnoreCase("setstart")) {
                if (args.length == 1) {
                    // getDungeonIn and getRoomIn are dereferenced directly, so this needs the
                    // player to be standing inside a dungeon and inside one of its rooms.
                    Room room = this.manager.getDungeonIn(player).getRoomIn(player);
                    room.setStart(player.getLocation());
                    player.sendMessage(ChatColor.GREEN + "Start set for " + ChatColor.RED + room.getName());
                } else {
                    player.sendMessage("/xdungeon setstart //Sets the start of a room to your current location.");
                }
            } else if (args[0].equalsIgnoreCase("setFirstRoom")) {
                if (args.length == 1) {
                    Dungeon dungeon = this.manager.getDungeonIn(player);
                    Room room = dungeon.getRoomIn(player);
                    // The room is stored by name, not by reference, so the first room is whatever
                    // room carries that name when it is later resolved.
                    dungeon.setFirstRoomName(room.getName());
                    player.sendMessage(ChatColor.GREEN + "First room set to " + ChatColor.RED + room.getName());
                } else {
                    player.sendMessage("/xdungeon setfirstroom //Sets the first room of the dungeon you are in to the room you are in.");
                }
            } else if (args[0].equalsIgnoreCase("addRoom")) {
                if (args.length == 2) {
                    Dungeon dungeonIn = this.manager.getDungeonIn(player);
                    // Of the room and door commands, only this one checks that the player is
                    // inside a dungeon; the new room belongs to that dungeon and to the player's
                    // current world.
                    if (dungeonIn != null) {
                        dungeonIn.addRoom(new Room(args[1], player.getWorld(), dungeonIn));
                        player.sendMessage(ChatColor.GREEN + "You have created room: " + ChatColor.RED + args[1]);
                    } else {
                        player.sendMessage(ChatColor.RED + "You aren't in a dungeon.");
                    }
                } else {
                    player.sendMessage("/xdungeon addRoom <Room name> //Adds a room of name <Room name> to the dungeon you are in.");
                }
            } else if (args[0].equalsIgnoreCase("setRoomPoint1")) {
                if (args.length == 2) {
                    Dungeon dungeon = this.manager.getDungeonIn(player);
                    // The room is found by the name given, within the dungeon the player stands
                    // in, not by the room the player occupies, so a room can get its corners
                    // before anyone is inside it.
                    Room room = dungeon.getRoom(args[1]);
                    room.setBoundaries(player.getLocation().toVector(), room.getMin());
                    player.sendMessage(ChatColor.RED + args[1] + ChatColor.GREEN + " point 1 set");
                } else {
                    player.sendMessage("/xdungeon setRoomPoint1 <Room name> //Sets your current location as the first boundary point.");
                }
            } else if (args[0].equalsIgnoreCase("setRoomPoint2")) {
                if (args.length == 2) {
                    Dungeon dungeon = this.manager.getDungeonIn(player);
                    Room room = dungeon.getRoom(args[1]);
                    room.setBoundaries(room.getMax(), player.getLocation().toVector());
                    player.sendMessage(ChatColor.RED + args[1] + ChatColor.GREEN + " point 2 set");
                } else {
                    player.sendMessage("/xdungeon setRoomPoint2 <Room name> //Sets your current location as the second boundary point.");
                }
            } else if (args[0].equalsIgnoreCase("addDoor")) {
                if (args.length == 1) {
                    Room room = this.manager.getDungeonIn(player).getRoomIn(player);
                    // Each call builds a fresh Door and hands it to setDoor, so running adddoor
                    // again gives the room a new Door object whose points and material must be set
                    // again.
                    room.setDoor(new Door(player.getWorld()));
                    player.sendMessage(ChatColor.GREEN + "Door added to " + ChatColor.RED + room.getName());
                } else {
                    player.sendMessage("/xdungeon addDoor //Adds a door to the room you are in.");
                }
            } else if (args[0].equalsIgnoreCase("setdoorpoint1")) {
                if (args.length == 1) {
                    // getDoor is dereferenced directly, so adddoor must have been run for this
                    // room first.
                    Door door = this.manager.getDungeonIn(player).getRoomIn(player).getDoor();
                    // getTargetBlock with a null set treats only air as see-through and looks up
                    // to 32 blocks. Using the block's location gives whole-block coordinates
                    // rather than the player's exact position.
                    door.setBoundaries(player.getTargetBlock(null, 32).getLocation().toVector(), door.getMin());
                    player.sendMessage(ChatColor.GREEN + "Door point 1 set.");
                } else {
                    player.sendMessage("/xdungeon setdoorpoint1 //Sets the block you are targeting as point 1 for the door of the room you are in.");
                }
            } else if (args[0].equalsIgnoreCase("setdoorpoint2")) {
                if (args.length == 1) {
                    Door door = this.manager.getDungeonIn(player).getRoomIn(player).getDoor();
                    door.setBoundaries(door.getMax(), player.getTargetBlock(null, 32).getLocation().toVector());
                    player.sendMessage(ChatColor.GREEN + "Door point 2 set.");
                } else {
                    player.sendMessage("/xdungeon setdoorpoint2 //Sets the block you are targeting as point 2 for the door of the room you are in.");
                }
            } else if (args[0].equalsIgnoreCase("setdoormaterial")) {
                if (args.length == 2) {
                    // Accepts "MATERIAL" or "MATERIAL:data"
                    String[] split = args[1].split(":");
                    Material type = Material.getMaterial(split[0].toUpperCase());
                    // The data part must be one or two digits, so values up to 99 always fit the
                    // byte parse below. "wool:abc" and unknown names such as "foo" are rejected
                    // here; any parts after a second colon are never examined.
                    if (type == null || split.length > 1 && !split[1].matches("\\d{1,2}")) {
                        player.sendMessage(ChatColor.RED + "That isn't a valid material.");
                        return true;
                    }
                    MaterialData material = new MaterialData(type, split.length > 1 ? Byte.parseByte(split[1]) : 0x0);
                    // The door is taken from the room the player stands in, so the player must be
                    // inside that room, which must already have a door.
                    this.manager.getDungeonIn(player).getRoomIn(player).getDoor().setMaterial(material);
                    player.sendMessage(ChatColor.GREEN + "Door material to " + ChatColor.RED + args[1]);
                } else {
                    player.sendMessage("/xdungeon setdoormaterial <Material> //Sets the material for the door of the room you are in.");
                }
            } else if (args[0].equalsIgnoreCase("setNextRoom")) {
                if (args.length == 2) {
                    Dungeon dungeon = this.manager.getDungeonIn(player);
                    Room room = dungeon.getRoomIn(player);
                    // The target room is looked up by name in the same dungeon. This links the
                    // room the player stands in to the room that follows it.
                    room.setNextRoom(dungeon.getRoom(args[1]));
                    player.sendMessage(ChatColor.GREEN + "Next room set to " + ChatColor.RED + args[1]);
                } else {
                    player.sendMessage("/xdungeon setnextroom <Next room name> //Sets the next room for the room you are in.");
                }
            } else if (args[0].equalsIgnoreCase("addSpawner")) {
                if (args.length == 3) {
                    Room room = this.manager.getDungeonIn(player).getRoomIn(player);
                    // Echoes the name of the room the spawner is going into before it is built.
                    player.sendMessage(room.getName());
                    Spawner spawner;
                    // One catch covers both bad arguments: EntityType.valueOf throws
                    // IllegalArgumentException for an unknown name, and Integer.parseInt throws
                    // NumberFormatException, a subclass of it. For example "/xd addspawner zombie
                    // 5" gives ZOMBIE with quantity 5, while "zombie five" is rejected.
                    try {
                        spawner = room.addSpawner(new Spawner(player.getWorld(), EntityType.valueOf(args[1].toUpperCase()), Integer.parseInt(args[2])));
                    } catch (IllegalArgumentException e) {
                        player.sendMessage(ChatColor.RED + "That isn't a valid mob type or quantity.");
                        return true;
                    }
                    // The location is set on the object addSpawner returns, after it has been
                    // added to the room, and uses the player's exact position.
                    spawner.setLocation(player.getLocation().toVector());
                    player.sendMessage(ChatColor.RED + args[2] + " " + args[1] + ChatColor.GREEN + " spawner created.");
                } else {
                    player.sendMessage("/xdungeon addSpawner <Mob type> <Quantity> //Creates a spawner for your current room.");
                }
            } else if (args[0].equalsIgnoreCase("adddungeonloot")) {
                if (args.length == 2) {
                    // The name must already exist in the global loot list (see addloot). The same
                    // name and item are then attached to the dungeon the player stands in.
                    if (this.lootManager.getLoot().containsKey(args[1])) {
                        Dungeon dungeon = this.manager.getDungeonIn(player);
                        dungeon.addLoot(args[1], this.lootManager.getLootPiece(args[1]));
                        player.sendMessage(ChatColor.RED + args[1] + ChatColor.GREEN + " has been added to the loot of " + ChatColor.RED + dungeon.getName());
                    } else { player.sendMessage(ChatColor.RED + args[1] + ChatColor.GREEN + " is not a valid piece of loot."); }
                } else {
                    player.sendMessage("/xdungeon adddungeonloot <Loot name> //Adds the selected loot to the dungeon loot.");
                }
            } else if (args[0].equalsIgnoreCase("removedungeonloot")) {
                if (args.length == 2) {
                    // Only the global loot list is checked, not whether the current dungeon holds
                    // this name, before removeLoot is called on that dungeon.
                    if (this.lootManager.getLoot().containsKey(args[1])) {
                        Dungeon dungeon = this.manager.getDungeonIn(player);
                        dungeon.removeLoot(args[1]);
                        player.sendMessage(ChatColor.RED + args[1] + ChatColor.GREEN + " has been removed from the loot of " + ChatColor.RED + dungeon.getName());
                    } else { player.sendMessage(ChatColor.RED + args[1] + ChatColor.GREEN + " is not a valid piece of loot."); }
                } else {
                    player.sendMessage("/xdungeon removedungeonloot <Loot name> //Removes the selected loot from the dungeon loot.");
                }
            } else if (args[0].equalsIgnoreCase("setentrymessage") && args.length > 1) {
                String message = args[1];
                if (args.length > 2) {
                    // Rejoins the words the command split on spaces. For example "/xd
                    // setentrymessage Welcome to the crypt" gives "Welcome to the crypt"; runs of
                    // spaces collapse to one.
                    for (int c = 2; c <= args.length - 1; c++) {
                        message = message.concat(" " + args[c]);
                    }
                }
                this.manager.getDungeonIn(player).setEntryMessage(message);
                // Shows the stored message back to the sender in the colour used for entry
                // messages, so it can be checked.
                player.sendMessage(ChatColor.DARK_RED + message);
            } else if (args[0].equalsIgnoreCase("setendmessage") && args.length > 1) {
                String message = args[1];
                if (args.length > 2) {
                    for (int c = 2; c <= args.length - 1; c++) {
                        message = message.concat(" " + args[c]);
                    }
                }
                this.manager.getDungeonIn(player).setEndMessage(message);
                player.sendMessage(ChatColor.DARK_GREEN + message);
            } else if (args[0].equalsIgnoreCase("addloot")) {
                if (args.length == 2) {
                    // Stores the item held in the player's hand under the given name; the name is
                    // not checked against existing entries first.
                    this.lootManager.addLoot(args[1], player.getItemInHand());
                    player.sendMessage(ChatColor.RED + args[1] + ChatColor.GREEN + " has been added to the loot list.");
                } else {
                    player.sendMessage("/xdungeon addloot <Loot name> //Adds the item in your hand to the loot list.");
                }
            } else if (args[0].equalsIgnoreCase("removeloot")) {
                if (args.length == 2) {
                    if (this.lootManager.getLoot().containsKey(args[1])) {
                        this.lootManager.removeLoot(args[1]);
                        player.sendMessage(ChatColor.RED + args[1] + ChatColor.GREEN + " has been removed from the loot list.");
                    } else { player.sendMessage(ChatColor.RED + args[1] + ChatColor.GREEN + " is not a valid piece of loot."); }
                } else {
                    player.sendMessage("/xdungeon removeloot <Loot name> //Removes the specified loot from the loot list.");
                }
            } else if (args[0].equalsIgnoreCase("giveloot")) {
                if (args.length == 2) {
                    if (this.lootManager.getLoot().containsKey(args[1])) {
                        // addItem returns any items that do not fit in the inventory; that result
                        // is not used here.
                        player.getInventory().addItem(this.lootManager.getLootPiece(args[1]));
                        player.sendMessage(ChatColor.GREEN + "You have been given " + ChatColor.RED + args[1]);
                    } else { player.sendMessage(ChatColor.RED + args[1] + ChatColor.GREEN + " is not a valid piece of loot."); }
                } else {
                    player.sendMessage("/xdungeon giveLoot <Loot name> //Gives you the specified loot from the loot list.");
                }
            } else if (args[0].equalsIgnoreCase("party")) {

                // The party subcommands below are separate if statements, not an else-if chain,
                // but each compares args[1] with a different word, so at most one runs. An unknown
                // party word gets no reply.
                if (args.length == 1 || args[1].equalsIgnoreCase("help")) {
                    player.sendMessage(ChatColor.GREEN + "Extensions: " + ChatColor.RED + "invite, accept, refuse, kick, list");
                    return true;
                }

                if (args[1].equalsIgnoreCase("invite")) {
                    if (args.length == 3) {
                        // The inviter becomes a party leader before the invited player is checked,
                        // so even a failed invite leaves the inviter with a party.
                        if (this.partyManager.getParty(player) == null) {
                            this.partyManager.addParty(player);
                        }
                        Player invited = Bukkit.getPlayer(args[2]);
                        if (invited == null) {
                            player.sendMessage(ChatColor.RED + "That player isn't online.");
                            return true;
                        }
                        // Scans every party's invite and member maps by value, so a player may
                        // have only one pending invite and one membership across the whole server.
                        for (Party party : this.partyManager.getParties().values()) {
                            if (party.getInvites().containsValue(invited)) {
                                player.sendMessage(ChatColor.RED + "That player has already been invited to a party.");
                                return true;
                            }
                            if (party.getMembers().containsValue(invited)) {
                                player.sendMessage(ChatColor.RED + "That player is already in a party.");
                                return true;
                            }
                        }
                        Party party = this.partyManager.getParty(player);
                        party.addInvite(invited);
                        invited.sendMessage(ChatColor.RED + player.getName() + ChatColor.GREEN + " has invited you to a party. /xd party accept or /xd party refuse");
                    } else {
                        player.sendMessage("/xdungeon party invite <Player name> //Invites the player to your party.");
                    }
                }
                if (args[1].equalsIgnoreCase("accept")) {
                    if (args.length == 2) {
                        // Walks every party rather than stopping at a match; the invite check in
                        // invite normally leaves at most one party holding this player's invite.
                        // The player is added as a member before the invite is dropped. If no
                        // invite exists, nothing is sent.
                        for (Party party : this.partyManager.getParties().values()) {
                            if (party.getInvites().containsValue(player)) {
                                party.addMember(player);
                                party.removeInvite(player);
                                Player leader = party.getLeader();
                                player.sendMessage(ChatColor.GREEN + "You have joined " + ChatColor.RED + leader.getName() + ChatColor.GREEN + "'s party.");
                                leader.sendMessage(ChatColor.RED + player.getName() + ChatColor.GREEN + " has accepted your party invitation.");
                            }
                        }
                    } else {
                        player.sendMessage("/xdungeon party accept //Accepts your party invitation.");
                    }
                }
                if (args[1].equalsIgnoreCase("refuse")) {
                    if (args.length == 2) {
                        for (Party party : this.partyManager.getParties().values()) {
                            if (party.getInvites().containsValue(player)) {
                                // Only the invite is removed; the leader's party stays in place
                                // even if it now has no members.
                                party.removeInvite(player);
                                Player leader = party.getLeader();
                                player.sendMessage(ChatColor.GREEN + "You have refused " + ChatColor.RED + leader.getName() + ChatColor.GREEN + "'s party invite.");
                                leader.sendMessage(ChatColor.RED + player.getName() + ChatColor.GREEN + " has refused your party invitation.");
                            }
                        }
                    } else {
                        player.sendMessage("/xdungeon party refuse //Refuses your party invitation.");
                    }
                }
                if (args[1].equalsIgnoreCase("kick")) {
                    if (args.length == 3) {
                        // getParty(player) finds the party tied to the sender, so only that
                        // party's members can be removed. A wrong argument count, or a successful
                        // kick, sends no message.
                        Party party = this.partyManager.getParty(player);
                        Player member = Bukkit.getPlayer(args[2]);
                        if (member == null) {
                            player.sendMessage(ChatColor.RED + "That player isn't online.");
                            return true;
                        }
                        if (party == null) {
                            player.sendMessage(ChatColor.RED + "You do not own a party.");
                            return true;
                        }
                        party.removeMember(member);
                    }
                }
                if (args[1].equalsIgnoreCase("list")) {
                    if (args.length == 2) {
                        Party party = this.partyManager.getParty(player);
                        if (party == null) {
                            player.sendMessage(ChatColor.RED + "You do not own a party.");
                            return true;
                        }
                        String list;
                        //Members
                        list = ChatColor.RED + "Members: " + ChatColor.GREEN;
                        // The member and invite maps are keyed by player name, so those keys are
                        // listed directly, each followed by ", ".
                        for (String name : party.getMembers().keySet()) {
                            list = list.concat(name + ", ");
                        }
                        player.sendMessage(list);
                        //Invites
                        list = ChatColor.RED + "Invites: " + ChatColor.GREEN;
                        for (String name : party.getInvites().keySet()) {
                            list = list.concat(name + ", ");
                        }
                        player.sendMessage(list);
                    }
                }
            } else if (args[0].equalsIgnoreCase("start")) {
                if (args.length >= 2) {
                    // A player with no party is given a one-person party, so a dungeon can be
                    // started alone.
                    Party party = this.partyManager.getParty(player);
                    if (party == null) {
                        party = this.partyManager.addParty(player);
                    }
                    Dungeon dungeon = this.manager.getDungeon(args[1]);
                    if (dungeon != null) {
                        // A dungeon that already has a party is treated as occupied. The party is
                        // linked to the dungeon before executeDungeon is called for the starting
                        // player.
                        if (dungeon.getParty() != null) {
                            player.sendMessage(ChatColor.RED + dungeon.getName() + ChatColor.GREEN + " is already in use.");
                            return true;
                        }
                        party.setDungeon(dungeon);
                        dungeon.executeDungeon(player);
                    } else {
                        player.sendMessage(ChatColor.RED + "That isn't a valid dungeon, sorry!");
                    }
                } else {
                    Dungeon dungeon = this.manager.getDungeon(args[1]);
                    Validate.notNull(dungeon, "Invalid dungeon.");
                    dungeon.executeDungeon(player);
                }
            } else {
                // Reached for any first argument that matches no branch, and also for
                // setentrymessage or setendmessage given without a message.
                player.sendMessage(ChatColor.RED + "That isn't a valid extension /xdungeon help");
            }
        } else {
            // Reached only when no arguments are given; it shows the general usage text.
            player.sendMessage(ChatColor.RED + "/xdungeon <extension>");
            player.sendMessage(ChatColor.GREEN + "Extensions: " + ChatColor.RED +
                    "create, setpoint1, setpoint2, setstart, setfirstroom, " +
                    "addroom, setroompoint1, setroompoint2, adddoor, setdoorpoint1, setdoorpoint2, setdoormaterial, setnextroom, addspawner, party <help>, " +
                    "addloot, removeloot, adddungeonloot, removedungeonloot");
            player.sendMessage(ChatColor.GREEN + "/xdungeon <extension> ? or /xdungeon <extension> help");
        }
        return false;
    }
}
