// Stand-in for Minecraft's Style: only what Sculks of Arda calls.
package net.minecraft.network.chat;

public record Style(TextColor color, Boolean bold) {
    public static final Style EMPTY = new Style(null, null);

    public Style withColor(int rgb) {
        return new Style(TextColor.fromRgb(rgb), bold);
    }

    public Style withBold(Boolean b) {
        return new Style(color, b);
    }

    // Fields set in this style win over those of the given one.
    public Style applyTo(Style o) {
        return new Style(color != null ? color : o.color, bold != null ? bold : o.bold);
    }
}
