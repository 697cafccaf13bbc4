// Stand-in for NeoForge's BlockCapability: only what Sculks of Arda calls. Holds the providers registered for it.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockCapability<T, C> {
    final Map<BlockEntityType<?>, List<ICapabilityProvider<BlockEntity, C, T>>> providers = new HashMap<>();

    /**
     * The name and type class are ignored here, so each call yields a separate capability, whereas
     * NeoForge returns one shared instance per name.
     */
    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return new BlockCapability<>();
    }

    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
        BlockEntity be = blockEntity != null ? blockEntity : level.getBlockEntity(pos);
        if (be == null)
            return null;
        for (ICapabilityProvider<BlockEntity, C, T> provider : providers.getOrDefault(be.getType(), new ArrayList<>())) {
            T found = provider.getCapability(be, context);
            if (found != null)
                return found;
        }
        return null;
    }
}
