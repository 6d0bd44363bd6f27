// Stand-in, not the real game.
package net.minecraft;

/** A block state; method_26215() tells whether it is air. */
public record class_2680(boolean method_26215) {}
