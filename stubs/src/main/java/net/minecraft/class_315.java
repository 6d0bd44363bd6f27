// Stand-in, not the real game.
package net.minecraft;

public class class_315 {
    /**
     * Plain names here; the game's use key.forward and the like.
     */
    public final class_304 field_1894 = key("forward", 87);
    public final class_304 field_1881 = key("back", 83);
    public final class_304 field_1913 = key("left", 65);
    public final class_304 field_1849 = key("right", 68);
    public final class_304 field_1903 = key("jump", 32);

    private static class_304 key(String name, int code) {
        return new class_304(name, class_3675.class_307.field_1668, code, "movement");
    }
}
