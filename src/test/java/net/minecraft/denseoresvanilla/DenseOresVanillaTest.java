/*
 * Tests the mod end to end against the library classes this program builds with. The checks cover
 * element discovery and order, registry contents and bundled assets, block properties and map
 * colours, loot drops with their fallback, and ore generation per dimension. The mod is started
 * once with Launcher.start, and every test shares that instance and the four block fields read
 * right after it.
 */
package net.minecraft.denseoresvanilla;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.denseoresvanilla.block.*;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ChunkWorld;
import standin.Launcher;

class DenseOresVanillaTest {
	/**
	 * NAMES and blocks share one index order (iron, lapis lazuli, redstone, quartz), and every
	 * loop pairs NAMES[i] and blocks[i] with the expected arrays at the same index.
	 */
	static final String[] NAMES = {"dense_iron_ore", "dense_lapis_lazuli_ore", "dense_redstone_ore", "dense_quartz_ore"};
	static DenseOresVanillaMod mod;
	static Block[] blocks;

	@BeforeAll
	static void start() throws Exception {
		mod = (DenseOresVanillaMod) Launcher.start();
		blocks = new Block[] {DenseIronOreBlock.block, DenseLapisLazuliOreBlock.block, DenseRedstoneOreBlock.block, DenseQuartzOreBlock.block};
	}

	@Test
	void startFindsTheElementsOrderedBySortId() {
		assertEquals(List.of(DenseIronOreBlock.class, DenseLapisLazuliOreBlock.class, DenseRedstoneOreBlock.class, DenseQuartzOreBlock.class),
				mod.elements.elements.stream().map(Object::getClass).toList());
		// The ids 2, 4, 5 and 9 are distinct and rising, so this also proves the list was sorted
		// rather than left in scan order.
		assertEquals(List.of(2, 4, 5, 9), mod.elements.elements.stream().map(element -> element.sortid).toList());
	}

	@Test
	void registrationFillsRegistriesAndHoldersAndAssetsArePresent() {
		// No other registration fills these registries, so exactly four items means one item per
		// ore and nothing extra.
		assertEquals(4, ForgeRegistries.ITEMS.getValues().size());
		for (int i = 0; i < 4; i++) {
			ResourceLocation name = new ResourceLocation("dense_ores_vanilla:" + NAMES[i]);
			assertSame(ForgeRegistries.BLOCKS.getValue(name), blocks[i]);
			// The registered item must be the same object mapped to the block, so each ore's item
			// has to put itself in that block-to-item map.
			assertSame(ForgeRegistries.ITEMS.getValue(name), Item.field_179220_a.get(blocks[i]));
			for (String asset : new String[] {"blockstates/%s.json", "models/block/%s.json", "models/item/%s.json", "textures/block/%s.png"})
				assertNotNull(getClass().getResource("/assets/dense_ores_vanilla/" + asset.formatted(NAMES[i])), asset.formatted(NAMES[i]));
		}
	}

	@Test
	void blocksHaveTheirProperties() {
		int[] harvestLevels = {1, 2, 2, 1};
		MaterialColor[] colours = {MaterialColor.field_151668_h, MaterialColor.field_151674_s, MaterialColor.field_151645_D, MaterialColor.field_151677_p};
		for (int i = 0; i < 4; i++) {
			Block.Properties p = blocks[i].properties;
			// Everything is compared as one string so a mismatch shows all properties at once,
			// using the toString forms of the library classes. For example, iron must read "rock
			// stone 3.0 3.0 0 pickaxe 1 buildingBlocks".
			assertEquals("rock stone 3.0 3.0 0 pickaxe " + harvestLevels[i] + " buildingBlocks",
					p.material + " " + p.soundType + " " + p.hardness + " " + p.resistance + " " + p.lightValue + " " + p.harvestTool + " " + p.harvestLevel + " "
							+ Item.field_179220_a.get(blocks[i]).group);
			// Block's own method always returns the material's colour, and the only material
			// available is rock with the stone colour. Each ore therefore has to supply its own
			// colour to pass.
			assertSame(colours[i], blocks[i].func_180659_g(blocks[i].func_176223_P(), null, new BlockPos(0, 0, 0)));
		}
	}

	@Test
	void dropsFallBackOnlyWhenTheLootTableIsEmpty() {
		// The fallbacks are the iron ore block's item with count 3, and the items registered as
		// lapis_lazuli, redstone and quartz with count 12 each.
		Item[] fallbacks = {Item.field_179220_a.get(Blocks.field_150366_p), Items.field_196128_bn, Items.field_151137_ax, Items.field_151128_bU};
		int[] counts = {3, 12, 12, 12};
		// Redstone with count 1 is used as the table content for every ore. Even for redstone ore,
		// the count of 1 tells a table drop apart from the fallback's 12.
		ItemStack loot = new ItemStack(Items.field_151137_ax, 1);
		for (int i = 0; i < 4; i++) {
			// An empty table map means the block has no loot table, which must give exactly one
			// fallback stack.
			List<ItemStack> drops = blocks[i].func_220076_a(blocks[i].func_176223_P(), new LootContext.Builder(Map.of()));
			assertEquals(List.of(fallbacks[i], counts[i]), List.of(drops.get(0).func_77973_b(), drops.get(0).func_190916_E()));
			assertEquals(1, drops.size());
			// The key has the form dense_ores_vanilla:blocks/<name>, which is how Block turns a
			// registry name into a loot table name.
			Map<ResourceLocation, List<ItemStack>> tables = Map.of(new ResourceLocation("dense_ores_vanilla:blocks/" + NAMES[i]), List.of(loot));
			assertEquals(List.of(loot), blocks[i].func_220076_a(blocks[i].func_176223_P(), new LootContext.Builder(tables)));
		}
	}

	@Test
	void generationPutsEachOreInItsDimensionOnly() {
		// The keys of replaced() are the blocks that generation placed. So the overworld must
		// receive only iron, lapis lazuli and redstone ores, and the nether only quartz, even with
		// a desert biome.
		assertEquals(Set.of(blocks[0], blocks[1], blocks[2]), Launcher.generate(DimensionType.field_223227_a_, "plains", 1).replaced().keySet());
		assertEquals(Set.of(blocks[3]), Launcher.generate(DimensionType.field_223228_b_, "desert", 1).replaced().keySet());
	}

	@Test
	void featuresRefuseTheOtherDimensionAndReplaceOnlyTheirFillers() {
		List<Block> hosts = List.of(Blocks.field_150348_b, Blocks.field_196650_c, Blocks.field_196654_e, Blocks.field_196656_g, Blocks.field_150424_aL, Blocks.field_150346_d);
		// Every ore feature on the nether biome is checked, and quartz is recognised by the block
		// its config places.
		for (ConfiguredFeature feature : ForgeRegistries.BIOMES.getValue(new ResourceLocation("nether")).func_203607_a(GenerationStage.Decoration.UNDERGROUND_ORES)) {
			boolean quartz = feature.config.state.func_177230_c() == blocks[3];
			// Each feature runs in the dimension it must not use: quartz in the overworld, every
			// other ore in the nether.
			ChunkWorld otherDimension = new ChunkWorld(quartz ? DimensionType.field_223227_a_ : DimensionType.field_223228_b_);
			// Twenty seeds make it unlikely that a refusal which depends on random placement slips
			// through. Every run must report false.
			for (int seed = 0; seed < 20; seed++)
				assertFalse(feature.func_222734_a(otherDimension, null, new Random(seed), new BlockPos(0, 0, 0)));
			assertEquals(Map.of(), otherDimension.replaced());
			// The hosts follow ChunkWorld's mix (stone, granite, diorite, andesite, netherrack,
			// dirt by registry name). Quartz may replace only netherrack, the other ores only the
			// four stone kinds, and no ore may replace dirt.
			List<Boolean> fillers = hosts.stream().map(host -> feature.config.target.predicate.test(host.func_176223_P())).toList();
			assertEquals(quartz ? List.of(false, false, false, false, true, false) : List.of(true, true, true, true, false, false), fillers);
		}
	}
}
