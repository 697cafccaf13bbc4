// Stand-in for Minecraft's PoiRecord: only what Sculks of Arda calls.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public record PoiRecord(BlockPos getPos, Holder<PoiType> getPoiType) {
}
