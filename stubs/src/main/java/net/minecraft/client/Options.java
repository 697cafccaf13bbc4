// Stand-in for Minecraft's Options: only what Sculks of Arda calls.
package net.minecraft.client;

public class Options {
    /**
     * Empty here; Minecraft's lists every key mapping.
     */
    public KeyMapping[] keyMappings = new KeyMapping[0];
}
