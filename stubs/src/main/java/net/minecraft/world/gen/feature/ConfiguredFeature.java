// Stand-in for Minecraft/Forge.
package net.minecraft.world.gen.feature;

import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.placement.Placement;

public class ConfiguredFeature {
	public final OreFeature feature;
	public final OreFeatureConfig config;
	private final Placement placement;

	ConfiguredFeature(OreFeature feature, OreFeatureConfig config, Placement placement) {
		this.feature = feature;
		this.config = config;
		this.placement = placement;
	}

	public ConfiguredFeature func_227228_a_(Placement placement) {
		return new ConfiguredFeature(feature, config, placement);
	}

	public boolean func_222734_a(IWorld world, ChunkGenerator generator, Random rand, BlockPos pos) {
		boolean placed = false;
		// A null placement means one try at pos; Minecraft wraps a placement in a separate
		// decorated feature.
		for (BlockPos at : placement == null ? List.of(pos) : placement.positions(rand, pos))
			placed |= feature.func_212245_a(world, generator, rand, at, config);
		return placed;
	}
}
