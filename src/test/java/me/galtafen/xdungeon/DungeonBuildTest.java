/*
 * End-to-end checks of building a dungeon, each test playing a script through Session.play and
 * checking printed lines in order: creating, listing and removing dungeons, room bounds, door
 * corners, the loot list, and dungeon loot paid at the end.
 */
package me.galtafen.xdungeon;

import static me.galtafen.xdungeon.Session.HALL;
import static me.galtafen.xdungeon.Session.assertInOrder;
import static me.galtafen.xdungeon.Session.play;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class DungeonBuildTest {

    @Test
    public void createsListsAndRemovesDungeons() throws Exception {
        // tomb is already removed, so the second remove gets the invalid-dungeon reply.
        String output = play("join alice", "alice /xd create crypt", "alice /xd create tomb", "alice /xd remove tomb",
                "alice /xd list", "alice /xd remove tomb");
        assertInOrder(output, "You have created dungeon: crypt", "Dungeons: crypt, \n", "That is not a valid dungeon.");
    }

    @Test
    public void holdsWhatLiesBetweenCornersSetInAnyOrder() throws Exception {
        // With only the corner at the join spot 0 64 0, addroom is refused; adding 10 60 10 makes
        // the box 0..10, 60..64, 0..10, so y 62 is inside and y 66 is not.
        String output = play("join alice", "alice /xd create crypt", "alice /xd setpoint1 crypt", "alice /xd addroom hall",
                "alice tp 10 60 10", "alice /xd setpoint2 crypt", "alice tp 5 62 5", "alice /xd addroom hall",
                "alice tp 5 66 5", "alice /xd addroom vault");
        assertInOrder(output, "You aren't in a dungeon.", "You have created room: hall", "You aren't in a dungeon.");
    }

    @Test
    public void closesTheDoorBetweenTheLastTwoPointsSet() throws Exception {
        // Setting door point 1 again at y 65 replaces y 64, so only y 65 and 66 turn to wool; the
        // zombie keeps the room from clearing and reopening the door.
        String output = play(HALL, "alice /xd adddoor", "alice target 10 64 0", "alice /xd setdoorpoint1",
                "alice target 10 66 0", "alice /xd setdoorpoint2", "alice target 10 65 0", "alice /xd setdoorpoint1",
                "alice /xd setdoormaterial wool:14", "alice /xd addspawner zombie 1", "alice /xd start crypt",
                "block 10 64 0", "block 10 65 0", "block 10 66 0");
        assertInOrder(output, "Door added to hall", "Door material to wool:14",
                "block 10 64 0 is AIR:0", "block 10 65 0 is WOOL:14", "block 10 66 0 is WOOL:14");
    }

    @Test
    public void keepsGivesAndRemovesLoot() throws Exception {
        String output = play("join alice", "alice hold diamond 3", "alice /xd addloot gem", "alice hold stone",
                "alice /xd giveloot gem", "alice /xd removeloot gem", "alice /xd giveloot gem", "alice /xd removeloot gem");
        assertInOrder(output, "gem has been added to the loot list.", "alice received 3 DIAMOND", "You have been given gem",
                "gem has been removed from the loot list.", "gem is not a valid piece of loot.", "gem is not a valid piece of loot.");
    }

    @Test
    public void givesTheDungeonLootAtTheEnd() throws Exception {
        // HALL has no spawner, so start clears the room at once and ends the run, paying only gem
        // since coin was removed and nope never existed.
        String output = play(HALL, "alice hold diamond 3", "alice /xd addloot gem", "alice hold gold_ingot", "alice /xd addloot coin",
                "alice /xd adddungeonloot gem", "alice /xd adddungeonloot coin", "alice /xd removedungeonloot coin",
                "alice /xd adddungeonloot nope", "alice /xd start crypt");
        assertInOrder(output, "gem has been added to the loot of crypt", "coin has been removed from the loot of crypt",
                "nope is not a valid piece of loot.", "alice received 3 DIAMOND");
        assertFalse(output.contains("GOLD_INGOT"));
    }
}
