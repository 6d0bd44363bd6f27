/*
 * Runs the mod through the stub Main and checks what it prints. load fires once per class, so the
 * registered binding and the mod's on or off state carry across tests; JUnit builds a fresh client
 * per test, giving an empty world and age 0. Each test that toggles ends with the mod on, as it
 * started.
 */
package com.selrira;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GodBridgeModTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static String loaded;
    class_310 client = new class_310();

    @BeforeAll
    static void load() throws Exception {
        System.setOut(new PrintStream(out, true, UTF_8));
        Main.load();
        // With no lines, run just returns load's output and empties the buffer for the tests.
        loaded = run(new class_310());
    }

    static String run(class_310 client, String... lines) {
        for (String line : lines) Main.tick(client, line);
        String printed = out.toString(UTF_8);
        out.reset();
        return printed;
    }

    @Test
    void loadRegistersToggleKeyAndTickHandler() {
        assertEquals("key: Activer/Désactiver God Bridge (59)\n", loaded);
        assertEquals("1 placed: 0 63 0\n", run(client, "0 64 0 north space"));
    }

    @Test
    void pressTogglesWithChatMessage() {
        assertEquals("1 chat: §c[GodBridge] §cDésactivé\n", run(client, "0 64 0 north ; w"));
        assertEquals("2 chat: §a[GodBridge] §aActivé\n2 placed: 0 63 0\n", run(client, "0 64 0 north ; w"));
    }

    @Test
    void walkingForwardPlacesUnderThenAheadOnly() {
        String w = "0 64 0 north w";
        assertEquals("1 placed: 0 63 0\n2 placed: 0 63 -1\n", run(client, w, w, w));
    }

    @Test
    void placesUnderThenForwardBackRightLeft() {
        String all = "0 64 0 east w s d a";
        // Facing east, right is +z and left is -z; one spot is placed per tick in the order under,
        // forward, back, right, left, and the sixth tick finds none left.
        assertEquals("1 placed: 0 63 0\n2 placed: 1 63 0\n3 placed: -1 63 0\n4 placed: 0 63 1\n5 placed: 0 63 -1\n",
                run(client, all, all, all, all, all, all));
    }

    @Test
    void jumpingPlacesUnderOnly() {
        String jump = "0 64 0 north space w";
        // Holding jump keeps the second tick from placing ahead.
        assertEquals("1 placed: 0 63 0\n", run(client, jump, jump));
    }

    @Test
    void twoPressesInOneTickFlipTwice() {
        assertEquals("1 chat: §c[GodBridge] §cDésactivé\n1 chat: §a[GodBridge] §aActivé\n",
                run(client, "0 64 0 north ; ;"));
    }

    @Test
    void pressWithoutPlayerFlipsSilently() {
        // One pending press with no player: the mod flips off without a message, and the ; below
        // flips it back on with one.
        KeyBindingHelper.BINDINGS.get(0).presses = 1;
        client.field_1724 = null;
        ClientTickEvents.END_CLIENT_TICK.fire(client);
        assertEquals("1 chat: §a[GodBridge] §aActivé\n", run(new class_310(), "0 64 0 north ;"));
    }

    @Test
    void noBlockInHandOrNoKeyPlacesNothing() {
        assertEquals("", run(client, "0 64 0 north w empty", "0 64 0 north"));
    }
}
