/*
 * Renders the sculk mob spawner block entity with GeckoLib, using a new SculkMobSpawnerModel for
 * its geometry and animations.
 */
package sculk.of.ixra.block.renderer;

import sculk.of.ixra.block.entity.SculkMobSpawnerBlockEntity;
import sculk.of.ixra.block.model.SculkMobSpawnerModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class SculkMobSpawnerRenderer extends GeoBlockRenderer<SculkMobSpawnerBlockEntity> {

    public SculkMobSpawnerRenderer() {
        super(new SculkMobSpawnerModel());
    }
}
