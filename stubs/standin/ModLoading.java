// Stand-in host: loads and runs the mod as Forge and Minecraft would.
package standin;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import it.unimi.dsi.fastutil.ints.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/** What FML and Forge do at start-up for a client: find the mods, build them, fill the registries, post the set-up events. */
public class ModLoading {
	private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static boolean loaded;
	/** The hunter's and any other renderer, made once the renderers are registered. */
	public static Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();

	public static synchronized void load() {
		if (loaded) return;
		loaded = true;
		try {
			ClassLoader loader = ModLoading.class.getClassLoader();
			for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				String toml;
				try (InputStream in = url.openStream()) {
					toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
				Matcher matcher = MOD_ID.matcher(toml);
				// Only the first modId in the file is loaded; FML loads every mod listed there.
				if (!matcher.find()) continue;
				String modId = matcher.group(1);
				List<Class<?>> classes = new ArrayList<>();
				Path root = Path.of(url.toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
						String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
						classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
					}
				}
				classes.sort(Comparator.comparing(Class::getName));
				IEventBus modBus = new EventBus();
				MOD_BUSES.add(modBus);
				FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
				for (Class<?> type : classes) {
					Mod mod = type.getAnnotation(Mod.class);
					if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
				}
				for (Class<?> type : classes) {
					Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
					if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
							|| !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
				}
				FMLJavaModLoadingContext.set(null);
			}
		} catch (Exception e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
		ForgeRegistries.ALL.forEach((key, registry) -> postToMods(new RegisterEvent(key, registry)));
		// No FMLCommonSetupEvent or FMLClientSetupEvent is posted, though Forge fires both on the
		// mod bus after registration.
		postToMods(new RegisterCapabilitiesEvent());
		postToMods(new EntityAttributeCreationEvent());
		buildCreativeTabs(false);
		postToMods(new EntityRenderersEvent.RegisterRenderers());
		renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
		List<VillagerProfession> professions = new ArrayList<>(List.of(VillagerProfession.f_35589_));
		professions.addAll(ForgeRegistries.VILLAGER_PROFESSIONS.getValues());
		for (VillagerProfession profession : professions) {
			Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
			// Each level starts empty; Forge starts the event from the vanilla trades of the
			// profession, so vanilla listings are absent here.
			for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
			MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
			VillagerTrades.TRADES.put(profession, trades);
		}
	}

	/** The vanilla tabs' entries, as the creative screen asks for them with or without operator permission. */
	public static Map<ResourceKey<CreativeModeTab>, List<ItemStack>> buildCreativeTabs(boolean hasPermissions) {
		Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
		for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.VANILLA) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key, hasPermissions);
			postToMods(event);
			tabs.put(key, event.getEntries());
		}
		return tabs;
	}

	private static void postToMods(Event event) { MOD_BUSES.forEach(bus -> bus.post(event)); }
}
