// Stand-in for Minecraft's StreamEncoder: only what Sculks of Arda calls.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamEncoder<O, T> {
    void encode(O buffer, T value);
}
