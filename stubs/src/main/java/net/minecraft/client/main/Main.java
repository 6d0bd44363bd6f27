// Stand-in for the game's start, not the real game: it loads the mod named by fabric.mod.json,
// then runs one client tick per line of standard input: X Y Z FACING [KEY...].
package net.minecraft.client.main;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class Main {
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
        load();
        class_310 client = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) tick(client, line);
        }
    }

    /** Calls the client entrypoint of fabric.mod.json, then prints each binding it registered. */
    public static void load() throws Exception {
        String mod = read("fabric.mod.json");
        String lang = read("assets/" + find(mod, "\"id\"") + "/lang/en_us.json");
        String entrypoint = find(mod, "\"client\"\\s*:\\s*\\[");
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance())
                .onInitializeClient();
        for (class_304 key : KeyBindingHelper.BINDINGS) {
            String name = find(lang, Pattern.quote("\"" + key.name + "\""));
            System.out.println("key: " + (name == null ? key.name : name) + " (" + key.code + ")");
        }
    }

    /** One client tick: places the player, holds and presses the keys named, then ends the tick. */
    public static void tick(class_310 client, String line) {
        String[] words = line.trim().split("\\s+");
        List<String> keys = Arrays.asList(words).subList(4, words.length);
        class_746 player = client.field_1724;
        player.pos = new class_2338(
                Integer.parseInt(words[0]), Integer.parseInt(words[1]), Integer.parseInt(words[2]));
        player.facing = class_2350.valueOf(words[3].toUpperCase());
        player.hand = new class_1799(keys.contains("empty") ? new class_1792() : new class_1747());
        // A word becomes a key code: space gives 32, one letter its upper-case character (w gives
        // 87), anything longer -1, which matches no binding.
        List<Integer> codes = keys.stream()
                .map(key -> key.equals("space") ? 32 : key.length() == 1 ? Character.toUpperCase(key.charAt(0)) : -1)
                .toList();
        for (class_304 binding : class_304.ALL) {
            // Each mention is one press, so "; ;" presses twice in one tick; keys not named are
            // released.
            binding.presses = Collections.frequency(codes, binding.code);
            binding.held = binding.presses > 0;
        }
        // Age rises before listeners run, so a fresh client's first tick prints as 1.
        player.field_6012++;
        ClientTickEvents.END_CLIENT_TICK.fire(client);
    }

    private static String read(String resource) throws IOException {
        InputStream in = Main.class.getClassLoader().getResourceAsStream(resource);
        return in == null ? "" : new String(in.readAllBytes(), UTF_8);
    }

    /** The string that follows the JSON key or opening given, or null. */
    private static String find(String json, String before) {
        Matcher m = Pattern.compile(before + "\\s*:?\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }
}
