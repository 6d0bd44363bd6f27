/*
 * Runs the mod through the stub Main, checking its toggle feedback and when and where it places.
 * The mod starts off, so each test turns it on with ; and ends with turnOff, leaving it off for
 * the next. Each test has its own client, with age 0 and an empty world.
 */
package com.selrira;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GodBridgeModTest {
    static final String ON = "1 action bar: God Bridge: §aON\n1 sound: volume 1.0 pitch 1.2\n";
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static String loaded;
    class_310 client = new class_310();

    @BeforeAll
    static void load() throws Exception {
        System.setOut(new PrintStream(out, true, UTF_8));
        Main.load();
        // A w tick before any toggle, so loaded holds only the key line while the mod is off.
        loaded = run(new class_310(), "0 64 0 north w");
    }

    static String run(class_310 client, String... lines) {
        for (String line : lines) Main.tick(client, line);
        String printed = out.toString(UTF_8);
        out.reset();
        return printed;
    }

    /** Turns the mod off again, as each test found it. */
    void turnOff() {
        // Plus one because Main.tick raises the age before the mod runs.
        int age = client.field_1724.field_6012 + 1;
        assertEquals(age + " action bar: God Bridge: §cOFF\n" + age + " sound: volume 1.0 pitch 0.8\n",
                run(client, "0 64 0 north ;"));
    }

    /** Makes the next tick run at the given age, with the spot 0 63 -1 air again. */
    void rewind(int age) {
        // Minus one for the same reason; the block goes so that method_8320 reports that spot as
        // air.
        client.field_1724.field_6012 = age - 1;
        client.field_1687.blocks.remove(new class_2338(0, 63, -1));
    }

    @Test
    void loadRegistersToggleKeyOffAtLaunch() {
        assertEquals("key: Toggle God Bridge (59)\n", loaded);
    }

    @Test
    void pressTogglesWithActionBarAndSound() {
        assertEquals(ON, run(client, "0 64 0 north ;"));
        turnOff();
    }

    @Test
    void placesAheadThenCoolsDownOneTick() {
        // Tick 2 holds s yet places nothing; tick 3 places behind.
        assertEquals(ON + "1 placed: 0 63 -1\n3 placed: 0 63 1\n",
                run(client, "0 64 0 north ; w", "0 64 0 north s", "0 64 0 north s"));
        turnOff();
    }

    @Test
    void jumpAlonePlacesBelowAndJumpWithForwardFollowsForward() {
        assertEquals(ON + "1 placed: 0 63 0\n3 placed: 0 63 -1\n",
                run(client, "0 64 0 north ; space", "0 64 0 north", "0 64 0 north space w"));
        turnOff();
    }

    @Test
    void firstHeldOfForwardBackRightLeftOntoAirOnly() {
        String idle = "0 64 0 east";
        // Facing east, right is +z and left is -z; each placement is followed by an idle tick, and
        // the last a finds 0 63 -1 filled.
        assertEquals(ON + "1 placed: 1 63 0\n3 placed: -1 63 0\n5 placed: 0 63 1\n7 placed: 0 63 -1\n",
                run(client, "0 64 0 east ; w s d a", idle, "0 64 0 east s d a", idle, "0 64 0 east d a", idle,
                        "0 64 0 east a", idle, "0 64 0 east a"));
        turnOff();
    }

    @Test
    void turningOffClearsCooldown() {
        assertEquals(ON + "1 placed: 0 63 -1\n", run(client, "0 64 0 north ; w"));
        turnOff();
        assertEquals("3 action bar: God Bridge: §aON\n3 sound: volume 1.0 pitch 1.2\n3 placed: 5 63 -1\n",
                run(client, "5 64 0 north ; w"));
        turnOff();
    }

    @Test
    void sameSpotWaitsTwoTicksUnlessKeysReleased() {
        String w = "0 64 0 north w";
        assertEquals(ON + "1 placed: 0 63 -1\n", run(client, "0 64 0 north ; w", w));
        // After rewinding, tick 2 places nothing and tick 3 does, two ticks after the first
        // placement.
        rewind(2);
        assertEquals("3 placed: 0 63 -1\n", run(client, w, w));
        run(client, w);
        rewind(4);
        // A keyless tick, after which age 4 places the same spot one tick after the placement at
        // age 3.
        run(client, "0 64 0 north");
        rewind(4);
        assertEquals("4 placed: 0 63 -1\n", run(client, w));
        turnOff();
    }
}
