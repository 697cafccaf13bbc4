/*
 * Loads the mod and checks a sample of what it registers. It looks for the deep granulite stone
 * block paired with its own BlockItem, three network payload ids, and the total number of blocks
 * in the sculks_of_arda namespace.
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.loading.ModLauncher;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadsBlocksItemsAndPayloads() {
        ModLauncher.load();
        Block stone = BuiltInRegistries.BLOCK.get(ResourceLocation.parse("sculks_of_arda:deep_granulite_stone"));
        assertTrue(stone instanceof sculk.of.ixra.block.DeepGranuliteStoneBlock);
        // The item's block must be the same registered instance, not just a block of the same
        // class.
        assertTrue(stone.asItem() instanceof BlockItem item && item.getBlock() == stone);
        for (String id : new String[]{"sculk_golem_slam", "shadowhunter_afterimage", "shadowhunter_kick_shake"})
            assertTrue(PayloadRegistrar.PAYLOADS.containsKey(ResourceLocation.fromNamespaceAndPath("sculks_of_arda", id)), id);
        // Counts every registered block in the namespace. The total of 286 is higher than the 246
        // entries that RegistriesTest finds in SculksOfArdaModBlocks, so blocks registered from
        // other places in the mod are counted here too.
        assertEquals(286, BuiltInRegistries.BLOCK.stream().filter(b -> BuiltInRegistries.BLOCK.getKey(b).getNamespace().equals("sculks_of_arda")).count());
    }
}
