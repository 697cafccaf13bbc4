// Stand-in for NeoForge's mod loader (FML): finds, constructs and sets up the mod on the stand-in host, then prints a summary.
package net.neoforged.fml.loading;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLauncher {
    private static final String MOD_PACKAGE = "sculk.of.ixra";
    private static IEventBus modBus;
    private static MinecraftServer server;

    private ModLauncher() {
    }

    public static void main(String[] args) {
        load();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY)
            System.out.printf("registry %-28s %5d entries%n", registry.key().location(), registry.size());
        PayloadRegistrar.PAYLOADS.keySet().forEach(id -> System.out.println("payload  " + id));
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB)
            System.out.printf("tab      %-28s %5d entries%n", BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab), tab.getDisplayItems().size());
        server.getAllLevels().forEach(level -> System.out.println("level    " + level.dimension().location()));
        System.exit(0);
    }

    public static IEventBus modBus() {
        return modBus;
    }

    public static MinecraftServer server() {
        return server;
    }

    /** Runs n server ticks, each followed by a client tick. */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tickServer();
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
            Minecraft.getInstance().level.tick();
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
    }

    public static synchronized void load() {
        if (modBus != null) return;
        try {
            modBus = BusBuilder.builder().build();
            List<Class<?>> classes = scan(MOD_PACKAGE);
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // Filters by side alone; FML also matches the annotation's mod id against the mod
                // being loaded.
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist))
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
            String modId = null;
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                modId = mod.value();
                // Needs a constructor taking only an IEventBus; FML also accepts constructors that
                // take the mod container or the dist.
                type.getConstructor(IEventBus.class).newInstance(modBus);
            }
            // vanilla's own tabs the mod adds to
            Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, CreativeModeTabs.FUNCTIONAL_BLOCKS.location(),
                    CreativeModeTab.builder().title(Component.translatable("itemGroup.functional")).displayItems((parameters, output) -> {
                    }).build());
            for (Registry<?> registry : BuiltInRegistries.REGISTRY)
                modBus.post(new RegisterEvent(registry));
            modBus.post(new EntityAttributeCreationEvent());
            setup(new FMLCommonSetupEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new RegisterCapabilitiesEvent());
            modBus.post(new BlockEntityTypeAddBlocksEvent());

            server = new MinecraftServer();
            server.addLevel(new ServerLevel(server, Level.OVERWORLD));
            for (String dimension : list("data/" + modId + "/dimension"))
                if (dimension.endsWith(".json"))
                    server.addLevel(new ServerLevel(server, ResourceKey.create(Registries.DIMENSION,
                            ResourceLocation.fromNamespaceAndPath(modId, dimension.substring(0, dimension.length() - 5)))));
            Minecraft minecraft = Minecraft.getInstance();
            minecraft.player = new LocalPlayer(minecraft.level);

            setup(new FMLClientSetupEvent());
            for (Event event : List.of(new EntityRenderersEvent.RegisterRenderers(), new RegisterClientExtensionsEvent(),
                    new RegisterMenuScreensEvent(), new RegisterClientReloadListenersEvent(), new RegisterKeyMappingsEvent(minecraft.options)))
                modBus.post(event);

            for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
                tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
                modBus.post(new BuildCreativeModeTabContentsEvent(tab,
                        BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab).orElseThrow()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not load the mod", e);
        }
    }

    private static void setup(ParallelDispatchEvent event) {
        // Posts on the calling thread and then runs the enqueued work at once, whereas FML
        // dispatches these setup events to mods in parallel.
        modBus.post(event);
        event.runEnqueuedWork();
    }

    private static List<Class<?>> scan(String pkg) throws ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        for (File root : roots(pkg.replace('.', '/')))
            collect(root, pkg, classes);
        return classes;
    }

    private static void collect(File dir, String pkg, List<Class<?>> out) throws ClassNotFoundException {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) collect(file, pkg + "." + name, out);
            else if (name.endsWith(".class"))
                out.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, ModLauncher.class.getClassLoader()));
        }
    }

    private static List<String> list(String path) {
        List<String> names = new ArrayList<>();
        for (File dir : roots(path)) {
            String[] files = dir.list();
            if (files != null) names.addAll(Arrays.asList(files));
        }
        return names;
    }

    private static List<File> roots(String path) {
        List<File> roots = new ArrayList<>();
        try {
            Enumeration<URL> urls = ModLauncher.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (url.getProtocol().equals("file")) roots.add(new File(url.toURI()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("could not read the class path at " + path, e);
        }
        return roots;
    }
}
