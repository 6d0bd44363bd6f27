// Stand-in, not the real game.
package net.minecraft;

public class class_3417 {
    public static final Entry field_15015 = new Entry(new class_3414());

    public record Entry(class_3414 comp_349) {}
}
