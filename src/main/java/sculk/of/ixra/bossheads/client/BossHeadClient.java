/*
 * Hooks boss heads into client rendering on the mod event bus: every boss head item gets a custom
 * item renderer, the block entity type gets its renderer, and a resource reload listener clears
 * the cached head models. One static item renderer is shared by all the items.
 */
package sculk.of.ixra.bossheads.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import sculk.of.ixra.bossheads.BossHeadRegistry;
import sculk.of.ixra.bossheads.BossHeadType;

/**
 * Client wiring: block-entity rendering, the item render extension, and the
 * reload listener that clears the cached skull models.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BossHeadClient {

    /**
     * Null until the first item render request; after that, the same instance serves every boss
     * head item.
     */
    private static BossHeadItemRenderer renderer;

    @SubscribeEvent
    public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
        IClientItemExtensions extensions = new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on first request, not while the extensions are being registered.
                if (renderer == null) renderer = new BossHeadItemRenderer();
                return renderer;
            }
        };
        // One extensions object is registered once for each BossHeadType, so every type's item
        // shares the renderer above.
        for (BossHeadType type : BossHeadType.values()) {
            event.registerItem(extensions, new Item[]{BossHeadRegistry.item(type)});
        }
    }

    @SubscribeEvent
    public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference acts as the provider; the renderer ignores the context it is
        // given.
        event.registerBlockEntityRenderer(BossHeadRegistry.blockEntityType(), BossHeadBlockEntityRenderer::new);
    }

    /**
     * The cast gives the lambda a functional interface type, so it serves as that listener's
     * reload callback.
     */
    @SubscribeEvent
    public static void registerReloadListeners(RegisterClientReloadListenersEvent event) {
        // drop the cached skull models whenever resources reload
        event.registerReloadListener((ResourceManagerReloadListener) resourceManager -> BossHeadModel.clearCache());
    }
}
