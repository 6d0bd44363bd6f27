// Stand-in, not the real game.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** A world that is all air but for the blocks placed in it. */
public class class_638 {
    public final Set<class_2338> blocks = new HashSet<>();

    public class_2680 method_8320(class_2338 pos) {
        return new class_2680(!blocks.contains(pos));
    }
}
