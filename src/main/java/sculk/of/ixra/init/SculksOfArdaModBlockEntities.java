package sculk.of.ixra.init;

import java.util.Arrays;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import sculk.of.ixra.SculksOfArdaMod;
import sculk.of.ixra.block.entity.AdvancedFurnaceBlockEntity;
import sculk.of.ixra.block.entity.DeepslateDispenserBlockEntity;
import sculk.of.ixra.block.entity.RSculkChestBlockEntity;
import sculk.of.ixra.block.entity.RadioactiveWardenSpawnerBlockEntity;
import sculk.of.ixra.block.entity.SculkGolemSpawnerBlockEntity;
import sculk.of.ixra.block.entity.SculkMobSpawnerBlockEntity;
import sculk.of.ixra.block.entity.ShadowHunterSpawnerBlockEntity;

public class SculksOfArdaModBlockEntities {
	/**
	 * Every holder below comes from this register, and it has to be registered on the mod event
	 * bus before any holder can resolve.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, SculksOfArdaMod.MODID);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ShadowHunterSpawnerBlockEntity>> SHADOW_HUNTER_SPAWNER = register("shadow_hunter_spawner", ShadowHunterSpawnerBlockEntity::new, SculksOfArdaModBlocks.SHADOW_HUNTER_SPAWNER);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SculkGolemSpawnerBlockEntity>> SCULK_GOLEM_SPAWNER = register("sculk_golem_spawner", SculkGolemSpawnerBlockEntity::new, SculksOfArdaModBlocks.SCULK_GOLEM_SPAWNER);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RadioactiveWardenSpawnerBlockEntity>> RADIOACTIVE_WARDEN_SPAWNER = register("radioactive_warden_spawner", RadioactiveWardenSpawnerBlockEntity::new, SculksOfArdaModBlocks.RADIOACTIVE_WARDEN_SPAWNER);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SculkMobSpawnerBlockEntity>> SCULK_MOB_SPAWNER = register("sculk_mob_spawner", SculkMobSpawnerBlockEntity::new, SculksOfArdaModBlocks.SCULK_MOB_SPAWNER);
	/**
	 * The furnace type lists two blocks, so a block entity of this type is valid on either
	 * ADVANCED_FURNACE or ADVANCED_FURNACE_ON.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AdvancedFurnaceBlockEntity>> ADVANCED_FURNACE = register("advanced_furnace", AdvancedFurnaceBlockEntity::new, SculksOfArdaModBlocks.ADVANCED_FURNACE, SculksOfArdaModBlocks.ADVANCED_FURNACE_ON);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DeepslateDispenserBlockEntity>> DEEPSLATE_DISPENSER = register("deepslate_dispenser", DeepslateDispenserBlockEntity::new, SculksOfArdaModBlocks.DEEPSLATE_DISPENSER);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RSculkChestBlockEntity>> SCULK_CHEST = register("sculk_chest", RSculkChestBlockEntity::new, SculksOfArdaModBlocks.SCULK_CHEST);

	@SafeVarargs
	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname, BlockEntityType.BlockEntitySupplier<T> supplier, DeferredBlock<Block>... blocks) {
		// The blocks are resolved inside the supplier and not when the class loads, because
		// DeferredBlock.get only works once the block registry has been filled. build(null) passes
		// no data-fixer type.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, Arrays.stream(blocks).map(DeferredBlock::get).toArray(Block[]::new)).build(null));
	}
}
