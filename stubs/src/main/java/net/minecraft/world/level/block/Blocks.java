// Stand-in for Minecraft's Blocks: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission().noLootTable().air()) {
        @Override
        protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.empty();
        }

        @Override
        protected RenderShape getRenderShape(BlockState state) {
            return RenderShape.INVISIBLE;
        }
    });
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE = register("deepslate", new RotatedPillarBlock(Properties.of().strength(3.0F, 6.0F).sound(SoundType.DEEPSLATE).requiresCorrectToolForDrops()));
    public static final Block REINFORCED_DEEPSLATE = register("reinforced_deepslate", new Block(Properties.of().strength(55.0F, 1200.0F).sound(SoundType.DEEPSLATE)));
    /**
     * A plain block here, whereas Minecraft's sculk drops experience and takes part in sculk
     * spreading.
     */
    public static final Block SCULK = register("sculk", new Block(Properties.of().strength(0.2F).sound(SoundType.SCULK)));
    /**
     * Also a plain block with no block entity, so it never listens for vibrations as Minecraft's
     * sculk sensor does.
     */
    public static final Block SCULK_SENSOR = register("sculk_sensor", new Block(Properties.of().strength(1.5F).sound(SoundType.SCULK_SENSOR).lightLevel(s -> 1)));

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
    }
}
