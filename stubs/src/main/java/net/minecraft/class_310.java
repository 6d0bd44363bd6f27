// Stand-in, not the real game.
package net.minecraft;

public class class_310 {
    /**
     * Built at once here, while the game's client leaves player and world null until a world is
     * joined.
     */
    public class_746 field_1724 = new class_746();
    public class_638 field_1687 = new class_638();
    public class_315 field_1690 = new class_315();
    public class_636 field_1761 = new class_636(field_1687);
}
