/*
 * Registers four wood types and, for each one, four sign blocks (standing, wall, ceiling hanging,
 * wall hanging) and two sign items. Static initialization builds the wood types first, then each
 * SignSet, recording it in ALL. register must then attach the deferred registers to the mod bus.
 * Later mod bus events walk ALL to bind the blocks to the vanilla sign block entity types, fill
 * two creative tabs and, on the client only, register the sign textures.
 */
package sculk.of.ixra.sign;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import sculk.of.ixra.init.SculksOfArdaModTabs;

/**
 * Registers the mod's wood types together with their whole sign families:
 *  - WoodType registration + Sheets.addWoodType on client
 *  - sign / wall_sign / hanging_sign / wall_hanging_sign for every wood type
 *  - matching items + creative tabs + blockentity hookup
 * every SignSet exposes, e.g. for Wisterya:
 *   SculksOfArdaSigns.WISTERYA.sign, .wallSign, .hangingSign,
 *     .wallHangingSign, .signItem, .hangingSignItem
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SculksOfArdaSigns {

	/**
	 * Entries added to these registers only become real once register hooks them onto the mod
	 * event bus.
	 */
	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("sculks_of_arda");
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("sculks_of_arda");

	/**
	 * Prefixes the namespace, so "wisterya" becomes "sculks_of_arda:wisterya", borrows the oak
	 * block set type, and returns whatever WoodType.register hands back.
	 */
	private static WoodType woodType(String name) {
		return WoodType.register(new WoodType("sculks_of_arda:" + name, BlockSetType.OAK));
	}
	public static final WoodType BLACK_BIRCH_WOOD = woodType("black_birch");
	public static final WoodType SCULK_WOOD = woodType("sculk");
	public static final WoodType WISTERYA_WOOD = woodType("wisterya");
	public static final WoodType RADIOACTIVE_BALSA_WOOD = woodType("radioactive_balsa");

	// all blocks and items of one wood type's signs
	public static class SignSet {

		public final WoodType woodType;
		public final DeferredBlock<StandingSignBlock> sign;
		public final DeferredBlock<WallSignBlock> wallSign;
		public final DeferredBlock<CeilingHangingSignBlock> hangingSign;
		public final DeferredBlock<WallHangingSignBlock> wallHangingSign;
		public final DeferredItem<SignItem> signItem;
		public final DeferredItem<HangingSignItem> hangingSignItem;

		/**
		 * Each supplier runs only when its registry fires, so every block gets a fresh properties
		 * object. The item suppliers call s.get() and the others only at that point, which relies
		 * on blocks being registered before items. The standing sign block and the sign item share
		 * the id name + "_sign" in their separate registries.
		 */
		SignSet(String name, WoodType wood, MapColor color) {
			this.woodType = wood;
			var s = BLOCKS.register(name + "_sign", () -> new StandingSignBlock(wood, signProperties(color)));
			var ws = BLOCKS.register(name + "_wall_sign", () -> new WallSignBlock(wood, signProperties(color)));
			var hs = BLOCKS.register(name + "_hanging_sign", () -> new CeilingHangingSignBlock(wood, signProperties(color)));
			var whs = BLOCKS.register(name + "_wall_hanging_sign", () -> new WallHangingSignBlock(wood, signProperties(color)));
			this.sign = s;
			this.wallSign = ws;
			this.hangingSign = hs;
			this.wallHangingSign = whs;
			this.signItem = ITEMS.register(name + "_sign", () -> new SignItem(new Item.Properties().stacksTo(16), s.get(), ws.get()));
			this.hangingSignItem = ITEMS.register(name + "_hanging_sign", () -> new HangingSignItem(hs.get(), whs.get(), new Item.Properties().stacksTo(16)));
		}

	}

	// every registered sign set
	public static final List<SignSet> ALL = new ArrayList<>();

	/**
	 * Returns the same set, so a field can be declared and recorded in ALL in one expression.
	 */
	private static SignSet add(SignSet set) {
		ALL.add(set);
		return set;
	}

	/**
	 * Static fields initialize top to bottom, so ALL and the wood types must stay declared above
	 * these lines, or add would see a null list.
	 */
	public static final SignSet BLACK_BIRCH = add(new SignSet("black_birch", BLACK_BIRCH_WOOD, MapColor.COLOR_BLACK));
	public static final SignSet SCULK = add(new SignSet("sculk", SCULK_WOOD, MapColor.COLOR_CYAN));
	public static final SignSet WISTERYA = add(new SignSet("wisterya", WISTERYA_WOOD, MapColor.COLOR_PURPLE));
	public static final SignSet RADIOACTIVE_BALSA = add(new SignSet("radioactive_balsa", RADIOACTIVE_BALSA_WOOD, MapColor.COLOR_LIGHT_GREEN));

	/**
	 * Must be called with the mod event bus before registry events fire; otherwise nothing here is
	 * registered and the get() calls in the handlers below fail.
	 */
	public static void register(IEventBus modEventBus) {
		BLOCKS.register(modEventBus);
		ITEMS.register(modEventBus);
	}

	// add or change custom characteristics here
	private static BlockBehaviour.Properties signProperties(MapColor color) {
		// strength(1.0f) sets hardness and blast resistance both to 1.0; noCollission lets
		// entities pass through, while forceSolidOn still reports the block as solid.
		return BlockBehaviour.Properties.of().mapColor(color).forceSolidOn().instrument(NoteBlockInstrument.BASS).noCollission().strength(1.0f).sound(SoundType.WOOD).ignitedByLava();
	}

	// attach every sign block to the vanilla sign block entity types
	@SubscribeEvent
	public static void addValidBlocks(BlockEntityTypeAddBlocksEvent event) {
		// Standing and wall signs go to SIGN, the two hanging kinds to HANGING_SIGN; with the four
		// current sets, each list ends up with eight blocks.
		List<Block> signs = new ArrayList<>();
		List<Block> hanging = new ArrayList<>();
		for (SignSet set : ALL) {
			signs.add(set.sign.get());
			signs.add(set.wallSign.get());
			hanging.add(set.hangingSign.get());
			hanging.add(set.wallHangingSign.get());
		}
		// Without this, the vanilla types would not accept these blocks, so the blocks would get
		// no block entity to hold their text.
		event.modify(BlockEntityType.SIGN, signs.toArray(new Block[0]));
		event.modify(BlockEntityType.HANGING_SIGN, hanging.toArray(new Block[0]));
	}

	@SubscribeEvent
	public static void addToTabs(BuildCreativeModeTabContentsEvent event) {
		// The same items go into both the mod's own tab and the vanilla functional blocks tab; any
		// other tab returns at once.
		boolean own = event.getTabKey().equals(SculksOfArdaModTabs.ARDAS_SCULKS_ALL.getKey());
		boolean functional = event.getTabKey().equals(CreativeModeTabs.FUNCTIONAL_BLOCKS);
		if (!own && !functional)
			return;
		// For each set the plain sign is added before the hanging sign, giving eight items in ALL
		// order.
		for (SignSet set : ALL) {
			event.accept(set.signItem.get());
			event.accept(set.hangingSignItem.get());
		}
	}

	// register woodtypes with the sign sheets
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Client {

		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// enqueueWork runs the loop on the main thread rather than during parallel setup;
			// addWoodType supplies the texture materials the sign renderers look up for each wood
			// type.
			event.enqueueWork(() -> {
				for (SignSet set : ALL) Sheets.addWoodType(set.woodType);
			});
		}

	}

}
