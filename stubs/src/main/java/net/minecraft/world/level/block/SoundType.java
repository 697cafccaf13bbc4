// Stand-in for Minecraft's SoundType: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

/**
 * Holds only a name, unlike Minecraft's SoundType, which holds volume, pitch and break, step,
 * place, hit and fall sounds.
 */
public record SoundType(String name) {
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType GRASS = new SoundType("grass");
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType SAND = new SoundType("sand");
    public static final SoundType LADDER = new SoundType("ladder");
    public static final SoundType SLIME_BLOCK = new SoundType("slime_block");
    public static final SoundType BASALT = new SoundType("basalt");
    public static final SoundType BONE_BLOCK = new SoundType("bone_block");
    public static final SoundType AMETHYST = new SoundType("amethyst_block");
    public static final SoundType SCULK_SENSOR = new SoundType("sculk_sensor");
    public static final SoundType SCULK = new SoundType("sculk");
    public static final SoundType DEEPSLATE = new SoundType("deepslate");
    public static final SoundType DEEPSLATE_BRICKS = new SoundType("deepslate_bricks");
    public static final SoundType MUD_BRICKS = new SoundType("mud_bricks");
}
