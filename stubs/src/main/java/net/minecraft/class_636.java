// Stand-in, not the real game.
package net.minecraft;

public class class_636 {
    private final class_638 world;

    public class_636(class_638 world) {
        this.world = world;
    }

    public void method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.block();
        // Adds a block even without a block item in hand, unlike the game.
        world.blocks.add(pos);
        player.say("placed: " + pos.x() + " " + pos.y() + " " + pos.z());
    }
}
