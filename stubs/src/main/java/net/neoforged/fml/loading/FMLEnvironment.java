// Stand-in for FML's FMLEnvironment: only what Sculks of Arda calls. One process plays client and server.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
