/*
 * End-to-end checks of playing dungeons: forming a party through invites, refusals, accepts and
 * kicks, running a two-room crypt with doors, spawners, messages and loot, and refusing a start
 * that is busy or unknown.
 */
package me.galtafen.xdungeon;

import static me.galtafen.xdungeon.Session.HALL;
import static me.galtafen.xdungeon.Session.assertInOrder;
import static me.galtafen.xdungeon.Session.play;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class DungeonRunTest {

    @Test
    public void formsAParty() throws Exception {
        // carol never joined, so her invite fails; bob refuses, then accepts the second invite, so
        // the third is refused as he is already a member, and he cannot kick as he leads no party.
        String output = play("join alice", "join bob", "alice /xd party help", "alice /xd party invite carol",
                "alice /xd party invite bob", "bob /xd party refuse", "alice /xd party invite bob", "bob /xd party accept",
                "alice /xd party invite bob", "alice /xd party list", "alice /xd party kick bob",
                "alice /xd party list", "bob /xd party kick alice");
        assertInOrder(output, "[alice] Extensions: invite, accept, refuse, kick, list", "[alice] That player isn't online.",
                "[bob] alice has invited you to a party. /xd party accept or /xd party refuse",
                "[bob] You have refused alice's party invite.", "[alice] bob has refused your party invitation.",
                "[bob] alice has invited you", "[bob] You have joined alice's party.", "[alice] bob has accepted your party invitation.",
                "[alice] That player is already in a party.", "[alice] Members: bob, \n[alice] Invites: \n", "[alice] Members: \n",
                "[bob] You do not own a party.");
    }

    @Test
    public void playsTwoRoomsThroughWithAParty() throws Exception {
        // vault spans x 11..25 beside the hall's -5..9; standing at 7 64 3 in the hall links it to
        // vault and places its two zombies there.
        String output = play(HALL, "alice /xd addroom vault", "alice tp 11 60 -5", "alice /xd setroompoint1 vault",
                "alice tp 25 70 5", "alice /xd setroompoint2 vault", "alice tp 20 64 0", "alice /xd setstart",
                "alice /xd adddoor", "alice target 26 64 0", "alice /xd setdoorpoint1", "alice /xd setdoorpoint2",
                "alice /xd setdoormaterial IRON_FENCE", "alice /xd addspawner skeleton 1",
                "alice tp 7 64 3", "alice /xd setnextroom vault", "alice /xd adddoor", "alice target 10 64 0",
                "alice /xd setdoorpoint1", "alice /xd setdoorpoint2", "alice /xd setdoormaterial wool:14", "alice /xd addspawner zombie 2",
                "alice /xd setentrymessage Enter the crypt", "alice /xd setendmessage All clear", "alice hold diamond", "alice /xd addloot gem",
                "alice /xd adddungeonloot gem", "join bob", "alice /xd party invite bob", "bob /xd party accept",
                "alice /xd start crypt", "block 10 64 0", "kill 1", "block 10 64 0", "kill 1", "block 10 64 0", "block 26 64 0",
                "kill", "block 26 64 0", "alice /xd start crypt");
        // The hall door holds while one zombie lives; the second death opens it and begins vault,
        // killing the skeleton opens the vault door and ends the run, and the last start works
        // because end freed the dungeon.
        assertInOrder(output, "2 zombie spawner created.", "[alice] Enter the crypt\n[bob] Enter the crypt\n"
                + "* alice teleported to world 2.0 64.0 0.0\n* bob teleported to world 2.0 64.0 0.0\n"
                + "* spawned ZOMBIE #3 at world 7.0 64.0 3.0\n* spawned ZOMBIE #4 at world 7.0 64.0 3.0\n* block 10 64 0 is WOOL:14",
                "killed ZOMBIE", "block 10 64 0 is WOOL:14",
                "killed ZOMBIE", "alice teleported to world 20.0 64.0 0.0\n* bob teleported to world 20.0 64.0 0.0\n* spawned SKELETON",
                "block 10 64 0 is AIR:0", "block 26 64 0 is IRON_FENCE:0", "killed SKELETON",
                "[alice] All clear\n[bob] All clear\n* alice received 1 DIAMOND\n* bob received 1 DIAMOND",
                "block 26 64 0 is AIR:0", "[alice] Enter the crypt");
    }

    @Test
    public void refusesADungeonInUseOrUnknown() throws Exception {
        // The first start's zombie stays alive, so crypt keeps its party and the second start is
        // refused; tomb was never created.
        String output = play(HALL, "alice /xd addspawner zombie 1", "alice /xd start crypt", "alice /xd start crypt",
                "alice /xd start tomb");
        assertInOrder(output, "spawned ZOMBIE", "crypt is already in use.", "That isn't a valid dungeon, sorry!");
        assertFalse(output.contains("spawned ZOMBIE #3"));
    }
}
