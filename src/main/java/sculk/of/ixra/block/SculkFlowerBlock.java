/*
 * Defines an instantly broken flower with no collision; night vision and the value 5 go to the
 * vanilla flower, which uses them for suspicious stew.
 */
package sculk.of.ixra.block;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkFlowerBlock extends FlowerBlock {
    public SculkFlowerBlock() {
        super(MobEffects.NIGHT_VISION, 5, BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }
}
