// Stand-in for Minecraft/Forge.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
	private final Item item;
	private final int count;

	/**
	 * A block with no item gives null here; Minecraft gives air.
	 */
	public ItemStack(Block block, int count) {
		this(Item.field_179220_a.get(block), count);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_190916_E() {
		return count;
	}

	@Override
	public String toString() {
		return count + " " + item.getRegistryName();
	}
}
