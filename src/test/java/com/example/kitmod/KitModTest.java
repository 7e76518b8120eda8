/*
 * Runs the stub server once per test, with two joins followed by the test's own lines on standard
 * input, and compares everything printed with the expected text. Lines starting "Name:" run as
 * that online player, while bare lines run as the console source, which has level 4 but no player.
 * A trailing " ?" prints completions instead of running the line.
 */
package com.example.kitmod;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;
import stubs.Server;

/** Each /kit job, typed into the stand-in server; Alex is an operator. */
public class KitModTest {
    /**
     * Each join prints the new player's inventory once, so every run starts with these two lines.
     */
    private static final String JOINED = "Alex's inventory: [bread*1]\nSteve's inventory: [dirt*2]\n";

    // Each run is a new server, with no kits.
    private static String run(String lines) throws Exception {
        Field kits = KitCommand.class.getDeclaredField("KITS");
        kits.setAccessible(true);
        ((Map<?, ?>) kits.get(null)).clear();
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Alex joins at level 2 holding bread*1, and Steve joins at level 0 holding dirt*2.
        System.setIn(new ByteArrayInputStream(("join Alex 2 bread*1\njoin Steve 0 dirt*2\n" + lines).getBytes()));
        System.setOut(new PrintStream(out));
        Server.main(null);
        System.setOut(console);
        return out.toString();
    }

    @Test
    public void give() throws Exception {
        assertEquals(JOINED + "Saved kit 'k'.\nSteve's inventory: [bread*1]\n[to Steve] You received kit 'k'.\n"
                + "Gave kit 'k' to Steve.\nError: Kit 'x' does not exist.\nError: No player was found\n",
                run("Alex: kit save k\nAlex: kit give Steve k\nAlex: kit give Steve x\nAlex: kit give Bob k\n"));
    }

    @Test
    public void permission() throws Exception {
        // Steve at level 0 is expected to reach no runnable node, and the console line is expected
        // to fail because it has no player.
        assertEquals(JOINED + "Error: Unknown or incomplete command\n"
                + "Error: A player is required to run this command here\n", run("Steve: kit save k\nkit save k\n"));
    }

    @Test
    public void giveAll() throws Exception {
        // Alex already holds bread*1, so his inventory text is unchanged and the stub's change
        // check prints no inventory line for him.
        assertEquals(JOINED + "Saved kit 'k'.\n[to Alex] You received kit 'k'.\nSteve's inventory: [bread*1]\n"
                + "[to Steve] You received kit 'k'.\nGave kit 'k' to 2 player(s).\nError: Kit 'x' does not exist.\n"
                + "Error: No players are online.\n", run("Alex: kit save k\nAlex: kit giveall k\n"
                + "Alex: kit giveall x\nleave Alex\nleave Steve\nkit giveall k\n"));
    }

    @Test
    public void randomAll() throws Exception {
        assertEquals(JOINED + "Error: No kits have been saved yet.\nSaved kit 'k'.\n"
                + "[to Alex] You received random kit 'k'.\nSteve's inventory: [bread*1]\n"
                + "[to Steve] You received random kit 'k'.\nAssigned random kits to 2 player(s).\n"
                + "Error: No players are online.\n", run("Alex: kit randomall\nAlex: kit save k\n"
                + "Alex: kit randomall\nleave Alex\nleave Steve\nkit randomall\n"));
    }

    @Test
    public void completion() throws Exception {
        String out = run("Alex: kit save a\nAlex: kit save b\nAlex: kit give Steve ?\n");
        // Suggestion order follows KITS iteration, so [b, a] is mapped to [a, b] before comparing.
        assertEquals(JOINED + "Saved kit 'a'.\nSaved kit 'b'.\n[a, b]\n", out.replace("[b, a]", "[a, b]"));
    }
}
