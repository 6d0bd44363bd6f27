// Stand-in, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** Every binding made, so that the start can hold and press them by key code. */
    public static final List<class_304> ALL = new ArrayList<>();
    public final String name;
    public final int code;
    public boolean held;
    public int presses;

    /**
     * The type and category are dropped here, while the game's binding keeps both.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.code = code;
        ALL.add(this);
    }

    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        this(name, type, code, category.name());
    }

    public boolean method_1434() {
        return held;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public enum class_11900 { field_62556 }
}
