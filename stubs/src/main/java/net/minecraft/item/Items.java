// Stand-in for Minecraft/Forge.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

/**
 * Named but never registered, unlike Minecraft's items.
 */
public class Items {
	public static final Item field_196128_bn = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("lapis_lazuli"));
	public static final Item field_151128_bU = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("quartz"));
	public static final Item field_151137_ax = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("redstone"));
}
