/*
 * Each client tick, while the mode is on, a block item is held and a movement or jump key is down,
 * this picks one empty position below the player and sends a block interaction aimed at it. A
 * registered key flips the shared static flag, and every queued press is handled before anything
 * else in the tick. The key must be registered in onInitializeClient before the tick callback
 * runs, because that callback reads toggleKey.
 */
package com.selrira;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_3965;

@Environment(EnvType.CLIENT)
public class GodBridgeMod implements ClientModInitializer {

    /**
     * Static and starting true, so the mode is on as soon as the client loads, and presses flip it
     * for the whole session.
     */
    private static boolean enabled = true;
    private static class_304 toggleKey;
    /**
     * Counts ticks since the last placement attempt; it is read and reset only inside the tick
     * callback.
     */
    private int tickDelay = 0;

    @Override
    public void onInitializeClient() {
        // Touche point-virgule (code GLFW 59) pour activer/désactiver
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Activer/D\u00e9sactiver God Bridge",
                class_3675.class_307.field_1668,
                59,
                "God Bridge Mod"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Bascule activé/désactivé
            while (toggleKey.method_1436()) {
                // The loop drains every press queued since the last tick, so two quick presses
                // cancel out and leave the state unchanged.
                enabled = !enabled;
                if (client.field_1724 != null) {
                    // The prefixes are Minecraft formatting codes that show the message in green
                    // when on and red when off.
                    String message = enabled ? "\u00a7a[GodBridge] \u00a7aActiv\u00e9" : "\u00a7c[GodBridge] \u00a7cD\u00e9sactiv\u00e9";
                    client.field_1724.method_7353(class_2561.method_43470(message), false);
                }
            }

            if (!enabled) return;
            if (client.field_1724 == null) return;
            if (client.field_1687 == null) return;

            // Vérifie qu'un bloc est en main
            if (!(client.field_1724.method_6047().method_7909() instanceof class_1747)) return;

            // Vérifie si une touche de mouvement est pressée
            boolean avant = client.field_1690.field_1894.method_1434();
            boolean reculer = client.field_1690.field_1881.method_1434();
            boolean gauche = client.field_1690.field_1913.method_1434();
            boolean droite = client.field_1690.field_1849.method_1434();
            boolean saute = client.field_1690.field_1903.method_1434();

            boolean seDeplace = avant || reculer || gauche || droite;

            // Sideways keys alone are enough to continue; jump without movement also passes this
            // check.
            if (!seDeplace && !saute) return;

            // Délai entre deux placements (actuellement à chaque tick)
            tickDelay++;
            // tickDelay goes 0 to 1, 1 is not below 1, so it resets to 0 and an attempt is made
            // every tick.
            if (tickDelay < 1) return;
            tickDelay = 0;

            // Position du joueur
            class_2338 playerPos = client.field_1724.method_24515();
            class_2350 facing = client.field_1724.method_5735();

            // Les 4 bases possibles
            class_2338 devantBas = playerPos.method_10093(facing).method_10074();
            class_2338 derriereBas = playerPos.method_10093(facing.method_10153()).method_10074();
            class_2338 droiteBas = playerPos.method_10093(facing.method_10170()).method_10074();
            class_2338 gaucheBas = playerPos.method_10093(facing.method_10160()).method_10074();
            class_2338 dessous = playerPos.method_10074();

            class_2338 posAPlacer = null;

            // Si le joueur saute, place juste sous lui
            if (saute) {
                // While jumping, only the block straight below is tried; if it is filled, nothing
                // is placed this tick even with movement keys held.
                if (client.field_1687.method_8320(dessous).method_26215()) {
                    posAPlacer = dessous;
                }
            } else if (client.field_1687.method_8320(dessous).method_26215()) {
                // Without jump the checks run in a fixed order: below, front, back, right, left,
                // and only the first empty one that matches a pressed key is used.
                posAPlacer = dessous;
            } else if (avant && client.field_1687.method_8320(devantBas).method_26215()) {
                posAPlacer = devantBas;
            } else if (reculer && client.field_1687.method_8320(derriereBas).method_26215()) {
                posAPlacer = derriereBas;
            } else if (droite && client.field_1687.method_8320(droiteBas).method_26215()) {
                posAPlacer = droiteBas;
            } else if (gauche && client.field_1687.method_8320(gaucheBas).method_26215()) {
                posAPlacer = gaucheBas;
            }

            // Place le bloc
            if (posAPlacer != null && client.field_1687.method_8320(posAPlacer).method_26215()) {
                // The hit is centred on the target block itself, so the request names the empty
                // position, not a neighbouring face.
                class_3965 hit = new class_3965(
                        class_243.method_24953(posAPlacer),
                        class_2350.field_11036,
                        posAPlacer,
                        false
                );
                client.field_1761.method_2896(
                        client.field_1724,
                        class_1268.field_5808,
                        hit
                );
            }
        });
    }
}
