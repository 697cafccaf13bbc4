package sculk.of.ixra;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.ModLauncher;

/** The mod loaded through the launcher, with a fresh level per test. */
final class TestWorld {
    private TestWorld() {
    }

    /** A new, empty level of that dimension put on the server in place of the old one, with a stone floor at y = 0 within radius r. */
    static ServerLevel fresh(ResourceKey<Level> dimension, int r) {
        // Load the mod first, because the server that takes the level comes from the launcher.
        ModLauncher.load();
        ServerLevel level = new ServerLevel(ModLauncher.server(), dimension);
        ModLauncher.server().addLevel(level);
        Minecraft.getInstance().gui.getBossOverlay().events.clear(); // the client leaves the old level's boss bars behind
        // The floor is (2r + 1)² blocks; r = 4 gives 9 × 9 = 81 stone blocks at y = 0.
        for (int x = -r; x <= r; x++)
            for (int z = -r; z <= r; z++)
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
        return level;
    }

    static ServerLevel fresh(int r) {
        return fresh(Level.OVERWORLD, r);
    }

    /**
     * The player starts with yaw and pitch 0, so tests that need a facing set it afterwards.
     */
    static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level.getServer(), level);
        player.moveTo(x, y, z, 0, 0);
        level.addFreshEntity(player);
        return player;
    }
}
