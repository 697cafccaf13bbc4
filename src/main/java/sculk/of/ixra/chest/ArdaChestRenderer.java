/*
 * Draws chest block entities with the vanilla chest geometry but takes the texture from the
 * block's registry path on the chest atlas, so each chest block needs its own single, left and
 * right textures under the sculks_of_arda namespace.
 */
package sculk.of.ixra.chest;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.ChestType;

/** Draws an Arda chest with its own wood's texture: entity/chest/<chest id>[_left|_right]. */
public class ArdaChestRenderer extends ChestRenderer<ArdaChestBlockEntity> {
    public ArdaChestRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected Material getMaterial(ArdaChestBlockEntity blockEntity, ChestType chestType) {
        // Example: a block with path foo_chest drawn as a LEFT half loads
        // sculks_of_arda:entity/chest/foo_chest_left.
        String name = BuiltInRegistries.BLOCK.getKey(blockEntity.getBlockState().getBlock()).getPath();
        String suffix = switch (chestType) {
            case LEFT -> "_left";
            case RIGHT -> "_right";
            // SINGLE, the whole chest, uses the bare name with no suffix.
            default -> "";
        };
        return new Material(Sheets.CHEST_SHEET, ResourceLocation.fromNamespaceAndPath("sculks_of_arda", "entity/chest/" + name + suffix));
    }
}
