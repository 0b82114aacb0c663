// Stand-in for Minecraft/Forge.
package net.minecraft.world.gen.placement;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;

public class Placement {
	public static final Placement field_215028_n = new Placement(null);
	private final CountRangeConfig config;

	private Placement(CountRangeConfig config) {
		this.config = config;
	}

	public Placement func_227446_a_(CountRangeConfig config) {
		return new Placement(config);
	}

	public List<BlockPos> positions(Random rand, BlockPos chunkOrigin) {
		List<BlockPos> positions = new ArrayList<>();
		for (int i = 0; i < config.count; i++)
			positions.add(new BlockPos(chunkOrigin.x + rand.nextInt(16), config.bottomOffset + rand.nextInt(config.maximum - config.topOffset), chunkOrigin.z + rand.nextInt(16)));
		return positions;
	}
}
