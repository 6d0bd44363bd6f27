package com.selrira;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3417;
import net.minecraft.class_3675;
import net.minecraft.class_3965;

public class GodBridgeMod implements ClientModInitializer {

    private static boolean enabled = false;
    private static class_304 toggleKey;

    private static int clickDelay = 0;
    private static final int CLICK_COOLDOWN = 1;

    private static class_2338 lastTarget = null;
    private static int lastTargetTick = 0;

    @Override
    public void onInitializeClient() {

        toggleKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.godbridge.toggle",
                        class_3675.class_307.field_1668,
                        59,
                        class_304.class_11900.field_62556
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // 开关
            if (toggleKey.method_1436()) {
                enabled = !enabled;

                if (client.field_1724 != null) {
                    client.field_1724.method_7353(
                            class_2561.method_43470("God Bridge: " + (enabled ? "§aON" : "§cOFF")),
                            true
                    );

                    client.field_1724.method_5783(
                            class_3417.field_15015.comp_349(),
                            1.0f,
                            enabled ? 1.2f : 0.8f
                    );
                }

                // Reset all state on disable, so turning it on again starts without a pending
                // cooldown or repeat block.
                if (!enabled) {
                    clickDelay = 0;
                    lastTarget = null;
                    lastTargetTick = 0;
                }
            }

            // The toggle is handled before this check so the key can switch the mod on while it is
            // off.
            if (!enabled) return;
            if (client.field_1724 == null) return;
            if (client.field_1687 == null) return;
            if (client.field_1761 == null) return;

            if (!(client.field_1724.method_6047().method_7909() instanceof class_1747)) return;

            if (clickDelay > 0) {
                clickDelay--;
                return;
            }

            class_315 options = client.field_1690;

            boolean w = options.field_1894.method_1434();
            boolean s = options.field_1881.method_1434();
            boolean a = options.field_1913.method_1434();
            boolean d = options.field_1849.method_1434();
            boolean jump = options.field_1903.method_1434();

            boolean moving = w || s || a || d;

            class_2338 base = client.field_1724.method_24515();
            class_2350 facing = client.field_1724.method_5735();

            // 方向向量
            class_2350 back = facing.method_10153();
            class_2350 right = facing.method_10170();
            class_2350 left = facing.method_10160();

            class_2338 target = null;

            // Jump with no movement key targets the block below base. Otherwise the first held key
            // in the order W, S, D, A picks the neighbouring column one level down. Jump while
            // moving follows the movement key.
            if (jump && !moving) {
                target = base.method_10074();
            } else if (w) {
                target = base.method_10093(facing).method_10074();
            } else if (s) {
                target = base.method_10093(back).method_10074();
            } else if (d) {
                target = base.method_10093(right).method_10074();
            } else if (a) {
                target = base.method_10093(left).method_10074();
            }

            // Clearing lastTarget here means releasing the keys lifts the repeat block, so the
            // same spot can be chosen again right away.
            if (target == null) {
                lastTarget = null;
                return;
            }

            if (!client.field_1687.method_8320(target).method_26215()) return;

            // The same target is skipped until 2 ticks of field_6012 have passed since it was last
            // chosen. For example, chosen at 100, it is skipped at 101 and allowed at 102.
            if (target.equals(lastTarget) && client.field_1724.field_6012 - lastTargetTick < 2) {
                return;
            }

            lastTarget = target;
            lastTargetTick = client.field_1724.field_6012;

            placeBlockNaturally(client, target);

            // With a cooldown of 1, the next tick only counts clickDelay down to 0 and returns, so
            // a placement happens at most every second tick.
            clickDelay = CLICK_COOLDOWN;
        });
    }

    private void placeBlockNaturally(class_310 client, class_2338 pos) {

        // These are checked again because this method does not rely on the tick handler's checks.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1761 == null) {
            return;
        }

        class_3965 hit = new class_3965(
                class_243.method_24953(pos),
                class_2350.field_11036,
                pos,
                false
        );

        client.field_1761.method_2896(
                client.field_1724,
                class_1268.field_5808,
                hit
        );
    }
}
