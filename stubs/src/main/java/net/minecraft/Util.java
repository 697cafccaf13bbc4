// Stand-in for Minecraft's Util: only what Sculks of Arda calls.
package net.minecraft;

import java.util.function.Consumer;

public final class Util {
    private Util() {
    }

    public static long getMillis() {
        return System.nanoTime() / 1_000_000L;
    }

    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
