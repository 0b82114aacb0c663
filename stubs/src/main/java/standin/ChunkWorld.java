// Stand-in for Minecraft/Forge: a one-chunk world.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;

public class ChunkWorld implements IWorld {
	private static final Block[] MIX = {Blocks.field_150348_b, Blocks.field_196650_c, Blocks.field_196654_e, Blocks.field_196656_g, Blocks.field_150424_aL, Blocks.field_150346_d};
	private final BlockState[] states = new BlockState[16 * 128 * 16];
	private final Dimension dimension;

	public ChunkWorld(DimensionType type) {
		dimension = new Dimension(type);
		for (int i = 0; i < states.length; i++)
			states[i] = MIX[i % MIX.length].func_176223_P();
	}

	private int index(BlockPos pos) {
		boolean inside = pos.x >= 0 && pos.x < 16 && pos.y >= 0 && pos.y < 128 && pos.z >= 0 && pos.z < 16;
		return inside ? (pos.y * 16 + pos.z) * 16 + pos.x : -1;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		int i = index(pos);
		return i < 0 ? Blocks.field_150350_a.func_176223_P() : states[i];
	}

	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		int i = index(pos);
		// Flags are ignored here; Minecraft uses them for neighbour updates and syncing.
		if (i >= 0)
			states[i] = state;
		return i >= 0;
	}

	@Override
	public Dimension func_201675_m() {
		return dimension;
	}

	/** For each block that generation placed, how many of each mixed-in block it replaced. */
	public Map<Block, Map<Block, Integer>> replaced() {
		Map<Block, Map<Block, Integer>> replaced = new LinkedHashMap<>();
		for (int i = 0; i < states.length; i++)
			if (states[i].func_177230_c() != MIX[i % MIX.length])
				replaced.computeIfAbsent(states[i].func_177230_c(), block -> new LinkedHashMap<>()).merge(MIX[i % MIX.length], 1, Integer::sum);
		return replaced;
	}
}
