// Stand-in, not the real game.
package net.minecraft;

public enum class_2350 {
    field_11036(0, 1, 0), NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0);

    public final int x, y, z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2350 method_10153() {
        // field_11036 gives null here, as no downward constant exists; the game returns down.
        return of(-x, -y, -z);
    }

    public class_2350 method_10170() {
        return of(-z, y, x);
    }

    public class_2350 method_10160() {
        return of(z, y, -x);
    }

    private static class_2350 of(int x, int y, int z) {
        for (class_2350 d : values()) if (d.x == x && d.y == y && d.z == z) return d;
        return null;
    }
}
