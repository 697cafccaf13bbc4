package sculk.of.ixra.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

/**
 * Единообразные строки тултипов предметов мини-боссов:
 * жирный цветной тег → мягкие строки лора → серое происхождение.
 */
public final class BossTooltip {
    private BossTooltip() {}

    public static final int GREEN_BASE = 0x14F23C;
    public static final int GREEN_SOFT = 0xB6F5A4;
    public static final int PURPLE_BASE = 0x9B30FF;
    public static final int PURPLE_SOFT = 0xD2A8FF;
    public static final int BLUE_BASE = 0x2F6BFF;
    public static final int BLUE_SOFT = 0x9DB8FF;

    private static final int SOURCE_GRAY = 0x8C8C8C;

    /**
     * @param tagKey   null — без заголовка
     * @param loreKeys ключи строк лора
     * @param sourceKey ключ серой строки происхождения (null — без неё)
     */
    public static void add(List<Component> out, int base, int soft,
                           String tagKey, String sourceKey, String... loreKeys) {
        if (tagKey != null) {
            out.add(Component.translatable(tagKey)
                    .withStyle(Style.EMPTY.withColor(base).withBold(true)));
        }
        for (String key : loreKeys) {
            out.add(Component.translatable(key).withStyle(Style.EMPTY.withColor(soft)));
        }
        if (sourceKey != null) {
            out.add(Component.translatable(sourceKey).withStyle(Style.EMPTY.withColor(SOURCE_GRAY)));
        }
    }
}
