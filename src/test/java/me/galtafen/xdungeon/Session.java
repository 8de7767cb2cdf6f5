/*
 * play runs org.bukkit.Server on target/classes in a new JVM with the test classpath, feeds it the
 * script and returns all it printed, errors included; assertInOrder checks that pieces occur in
 * sequence.
 */
package me.galtafen.xdungeon;

import static org.junit.Assert.assertTrue;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Scanner;

final class Session {

    /**
     * crypt spans -10..30, 60..70, -10..10 and hall -5..9, 60..70, -5..5, with start 2 64 0 as the
     * first room.
     */
    static final String HALL = String.join("\n", "join alice", "alice /xd create crypt",
            "alice tp -10 60 -10", "alice /xd setpoint1 crypt", "alice tp 30 70 10", "alice /xd setpoint2 crypt",
            "alice tp 0 64 0", "alice /xd addroom hall", "alice tp -5 60 -5", "alice /xd setroompoint1 hall",
            "alice tp 9 70 5", "alice /xd setroompoint2 hall", "alice tp 2 64 0", "alice /xd setstart", "alice /xd setfirstroom");

    static String play(String... lines) throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "org.bukkit.Server", "target/classes").redirectErrorStream(true).start();
        // Closing input ends the server's read loop, so it exits.
        try (Writer input = new OutputStreamWriter(server.getOutputStream(), "UTF-8")) {
            input.write(String.join("\n", lines) + "\n");
        }
        String output = new Scanner(server.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        server.waitFor();
        return output;
    }

    static void assertInOrder(String output, String... parts) {
        int from = 0;
        for (String part : parts) {
            from = output.indexOf(part, from);
            assertTrue("missing, or out of order: " + part + "\n" + output, from >= 0);
            // Searching resumes after each match, so pieces cannot overlap.
            from += part.length();
        }
    }
}
