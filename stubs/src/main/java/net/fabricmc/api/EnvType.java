// Stand-in, not the real Fabric Loader.
package net.fabricmc.api;

public enum EnvType { CLIENT }
