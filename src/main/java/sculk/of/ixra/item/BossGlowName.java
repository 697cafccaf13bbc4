/*
 * Colours a name letter by letter so a bright band sweeps across it, repeating every 2400 ms by
 * the wall clock. apply places the band for the current instant and lerp blends base toward glow
 * for each letter. Each call returns one still frame, so it must be called again to keep the
 * animation moving.
 */
package sculk.of.ixra.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.neoforged.fml.loading.FMLEnvironment;

/**
 * Анимированный градиент имени мини-босса: узкая светлая «искра» бежит по тексту.
 * Фаза анимации считается локально по System.currentTimeMillis.
 */
public final class BossGlowName {
    private BossGlowName() {}

    /**
     * Base and glow colour pairs for apply, each written as 0xRRGGBB with no alpha.
     */
    public static final int GREEN_BASE = 0x14F23C;
    public static final int GREEN_GLOW = 0xD4FF3D;
    public static final int BLUE_BASE = 0x2F6BFF;
    public static final int BLUE_GLOW = 0x2EF2E0;

    private static final double GLOW_WIDTH = 3.5;   // ширина «искры» в буквах
    private static final double SWEEP_MS = 2400.0;  // период прохода
    private static final double PAUSE_LETTERS = 4.0; // пауза между проходами

    /** Красит имя по буквам; вне клиента возвращает исходный компонент. */
    public static Component apply(Component plain, int base, int glow) {
        if (!FMLEnvironment.dist.isClient()) return plain;
        String s = plain.getString();
        int n = s.length();
        if (n == 0) return plain;
        // The band starts fully left of the text and ends past it plus a pause; a 10-letter name
        // gives 10 + 7 + 4 = 21 letter widths per period.
        double cycle = n + GLOW_WIDTH * 2 + PAUSE_LETTERS;
        double phase = (System.currentTimeMillis() % (long) SWEEP_MS) / SWEEP_MS;
        double center = phase * cycle - GLOW_WIDTH;
        MutableComponent out = Component.empty();
        for (int i = 0; i < n; i++) {
            // The weight is 1 at the band centre and falls linearly to 0 at 3.5 letters away.
            double t = Math.max(0, 1.0 - Math.abs(i - center) / GLOW_WIDTH);
            t = t * t * (3 - 2 * t); // smoothstep — мягкий контур искры
            // Only the plain text is kept; each letter becomes its own bold literal with its
            // blended colour.
            out.append(Component.literal(String.valueOf(s.charAt(i)))
                    .withStyle(Style.EMPTY.withColor(lerp(base, glow, t)).withBold(true)));
        }
        return out;
    }

    /**
     * Blends each RGB channel separately; t=0 gives from and t=1 gives to, e.g. red 20 to 212 at
     * t=0.5 is 116.
     */
    private static int lerp(int from, int to, double t) {
        int r = (int) Math.round(((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * t);
        int g = (int) Math.round(((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * t);
        int b = (int) Math.round((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * t);
        return (r << 16) | (g << 8) | b;
    }
}
