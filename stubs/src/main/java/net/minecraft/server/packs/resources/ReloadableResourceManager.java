// Stand-in for Minecraft's ReloadableResourceManager: only what Sculks of Arda calls.
// Resources are the classpath's assets/<namespace>/<path>; a reload runs the registered listeners.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ReloadableResourceManager implements ResourceManager {
    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    @Override
    public InputStream open(ResourceLocation location) throws IOException {
        InputStream in = getClass().getClassLoader().getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath());
        if (in == null)
            throw new FileNotFoundException(location.toString());
        return in;
    }

    public void registerReloadListener(PreparableReloadListener listener) {
        listeners.add(listener);
    }

    /**
     * Runs only ResourceManagerReloadListener instances, synchronously, and skips the others,
     * where the game reloads every listener asynchronously.
     */
    public void createReload() {
        for (PreparableReloadListener listener : listeners)
            if (listener instanceof ResourceManagerReloadListener l)
                l.onResourceManagerReload(this);
    }
}
