// Stand-in, not the real game.
package net.minecraft;

public class class_746 {
    public int field_6012;
    public class_2338 pos;
    public class_2350 facing;
    public class_1799 hand;

    public void method_7353(class_2561 text, boolean overlay) {
        say((overlay ? "action bar: " : "chat: ") + text.string());
    }

    public class_1799 method_6047() {
        return hand;
    }

    public class_2338 method_24515() {
        return pos;
    }

    public class_2350 method_5735() {
        return facing;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // Prints instead of playing, and the sound given is ignored, unlike the game.
        say("sound: volume " + volume + " pitch " + pitch);
    }

    /** Prints a line led by the player's age. */
    public void say(String line) {
        System.out.println(field_6012 + " " + line);
    }
}
