// Stand-in, not the real game.
package net.minecraft;

public class class_3414 {}
