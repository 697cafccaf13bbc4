/*
 * Places the floor or wall boss head block and can also be worn in the head slot, swapping with
 * whatever is worn there when used. On the physical client the display name is rebuilt on every
 * call as bold single-character pieces. A bright wave, timed by the wall clock, sweeps across the
 * letters, so the name animates as it is redrawn. The type picks a green, purple or blue palette
 * for both the name and the tooltip, and the Nyxar types get a second lore line.
 */
package sculk.of.ixra.bossheads;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.loading.FMLEnvironment;

import sculk.of.ixra.item.BossTooltip;

/** Boss head item: places the floor or wall head and can be worn in the head slot. */
public class BossHeadItem extends StandingAndWallBlockItem implements Equipable {
    // Colours and timing of the bright wave that sweeps across the item name's letters.
    private static final int BLUE_BASE = 0x2F6BFF, BLUE_GLOW = 0x2EF2E0;
    private static final int GREEN_BASE = 0x14F23C, GREEN_GLOW = 0xD4FF3D;
    private static final int PURPLE_BASE = 0x9B30FF, PURPLE_GLOW = 0xE9A8FF;
    /**
     * GLOW_WIDTH is the wave's half-width in letters, SWEEP_MS is one full cycle in milliseconds,
     * and PAUSE_LETTERS is extra travel past the end during which no letter is lit.
     */
    private static final double GLOW_WIDTH = 3.5, SWEEP_MS = 2400.0, PAUSE_LETTERS = 4.0;

    private final BossHeadType type;

    public BossHeadItem(BossHeadType type, Block floorBlock, Block wallBlock) {
        super(floorBlock, wallBlock, new Item.Properties().rarity(Rarity.RARE), Direction.DOWN);
        this.type = type;
    }

    public BossHeadType getType() {
        return type;
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.HEAD;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return swapWithEquipmentSlot(this, level, player, hand);
    }

    @Override
    public Component getName(ItemStack stack) {
        Component plain = super.getName(stack);
        // Only the client gets the animated name.
        if (!FMLEnvironment.dist.isClient()) {
            return plain;
        }

        String text = plain.getString();
        int len = text.length();
        if (len == 0) {
            return plain;
        }

        boolean green = type == BossHeadType.RADIOACTIVE_WARDEN;
        boolean purple = type == BossHeadType.NYXAR_PHASE2;
        // Only RADIOACTIVE_WARDEN is green and only NYXAR_PHASE2 is purple; every other type falls
        // through to blue.
        int base = green ? GREEN_BASE : purple ? PURPLE_BASE : BLUE_BASE;
        int glow = green ? GREEN_GLOW : purple ? PURPLE_GLOW : BLUE_GLOW;

        // For a 10-letter name, cycle = 10 + 7 + 4 = 21 letters. Halfway through the period,
        // center = 0.5 × 21 − 3.5 = 7.0. The center starts at −3.5, where letter 0 is exactly
        // GLOW_WIDTH away and unlit.
        double cycle = len + GLOW_WIDTH * 2.0 + PAUSE_LETTERS;
        double center = ((System.currentTimeMillis() % (long) SWEEP_MS) / SWEEP_MS) * cycle - GLOW_WIDTH;

        MutableComponent result = Component.empty();
        for (int i = 0; i < len; i++) {
            // With center 7, letter 7 gets t = 1, which is the pure glow colour. Letter 5 gets 1 −
            // 2/3.5 ≈ 0.43, which the smoothstep eases to about 0.39. Letters 3.5 or more away
            // stay at the base colour.
            double t = Math.max(0.0, 1.0 - Math.abs(i - center) / GLOW_WIDTH);
            t = t * t * (3.0 - 2.0 * t); // smoothstep across the letters
            result.append(Component.literal(String.valueOf(text.charAt(i)))
                    .withStyle(Style.EMPTY.withColor(lerp(base, glow, t)).withBold(true)));
        }
        return result;
    }

    /**
     * Interpolates the red, green and blue channels separately and rounds each one. Bits above the
     * low 24 are dropped, so t = 0 gives from and t = 1 gives to.
     */
    private static int lerp(int from, int to, double t) {
        int r = (int) Math.round(((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * t);
        int g = (int) Math.round(((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * t);
        int b = (int) Math.round((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * t);
        return (r << 16) | (g << 8) | b;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
        super.appendHoverText(stack, context, list, flag);
        boolean green = type == BossHeadType.RADIOACTIVE_WARDEN;
        boolean purple = type == BossHeadType.NYXAR_PHASE2;
        int base = green ? BossTooltip.GREEN_BASE : purple ? BossTooltip.PURPLE_BASE : BossTooltip.BLUE_BASE;
        int soft = green ? BossTooltip.GREEN_SOFT : purple ? BossTooltip.PURPLE_SOFT : BossTooltip.BLUE_SOFT;
        // Both Nyxar phases count here, so phase 2 gets the purple colours and also the two-line
        // lore.
        boolean nyxar = type == BossHeadType.NYXAR || type == BossHeadType.NYXAR_PHASE2;
        // The lore key is built from the type's floorId, and Nyxar types add a second line under
        // the same key plus "_1".
        String key = "item.sculks_of_arda." + type.floorId + ".lore";
        if (nyxar) {
            // Nyxar heads use the lore + lore_1 line pair
            BossTooltip.add(list, base, soft,
                    "item.sculks_of_arda.boss_trophy.tag",
                    "item.sculks_of_arda.boss_trophy.use", key, key + "_1");
        } else {
            // Every other type shows a single lore line.
            BossTooltip.add(list, base, soft,
                    "item.sculks_of_arda.boss_trophy.tag",
                    "item.sculks_of_arda.boss_trophy.use",
                    key);
        }
    }
}
