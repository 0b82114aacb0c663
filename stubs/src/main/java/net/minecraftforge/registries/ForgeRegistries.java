// Stand-in for Minecraft/Forge.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class ForgeRegistries {
	public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	public static final ForgeRegistry<Biome> BIOMES = new ForgeRegistry<>();

	static {
		// Only three biomes, unlike Minecraft's many.
		for (String name : new String[] {"plains", "desert", "nether"})
			BIOMES.register(new Biome().setRegistryName(new ResourceLocation(name)));
	}
}
