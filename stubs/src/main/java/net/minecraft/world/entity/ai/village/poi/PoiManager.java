// Stand-in for Minecraft's PoiManager: only what Sculks of Arda calls. Holds the records by position.
package net.minecraft.world.entity.ai.village.poi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.LevelReader;

public class PoiManager {
    private final Map<BlockPos, PoiRecord> records = new HashMap<>();

    public void add(BlockPos pos, Holder<PoiType> type) {
        PoiRecord old = records.get(pos);
        if (old == null || old.getPoiType() != type)
            records.put(pos.immutable(), new PoiRecord(pos.immutable(), type));
    }

    public void remove(BlockPos pos) {
        records.remove(pos);
    }

    /**
     * Unlike Minecraft's manager, this loads no chunk data: it only drops records in the X-Z
     * square whose block no longer matches their type.
     */
    public void ensureLoadedAndValid(LevelReader level, BlockPos pos, int radius) {
        records.values().removeIf(r -> inSquare(r, pos, radius) && !r.getPoiType().value().is(level.getBlockState(r.getPos())));
    }

    public Stream<PoiRecord> getInSquare(Predicate<Holder<PoiType>> type, BlockPos pos, int radius, Occupancy occupancy) {
        return List.copyOf(records.values()).stream().filter(r -> inSquare(r, pos, radius) && type.test(r.getPoiType()));
    }

    private static boolean inSquare(PoiRecord r, BlockPos pos, int radius) {
        return Math.abs(r.getPos().getX() - pos.getX()) <= radius && Math.abs(r.getPos().getZ() - pos.getZ()) <= radius;
    }

    public enum Occupancy {
        ANY
    }
}
