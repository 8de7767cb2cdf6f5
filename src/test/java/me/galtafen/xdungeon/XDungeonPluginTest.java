/*
 * Checks replies to the console and to a player under both /xd and /xdungeon: players-only, usage,
 * help and an unknown extension.
 */
package me.galtafen.xdungeon;

import static me.galtafen.xdungeon.Session.assertInOrder;
import static me.galtafen.xdungeon.Session.play;

import org.junit.Test;

public class XDungeonPluginTest {

    @Test
    public void answersTheConsoleAndPlayersUnderBothLabels() throws Exception {
        // /xd works because the stub server registers each plugin.yml alias as the same command.
        String output = play("console /xd list", "join alice", "alice /xd", "alice /xdungeon help", "alice /xd foo");
        assertInOrder(output, "[console] Players only, sorry.",
                "[alice] /xdungeon <extension>\n[alice] Extensions: create, setpoint1", "[alice] /xdungeon <extension> ? or /xdungeon <extension> help",
                "[alice] /xdungeon <extension>\n[alice] Extensions: create, remove, setpoint1", "[alice] /xdungeon <extension> help",
                "[alice] That isn't a valid extension /xdungeon help");
    }
}
