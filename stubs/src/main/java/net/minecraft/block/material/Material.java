// Stand-in for Minecraft/Forge.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151576_e = new Material("rock", MaterialColor.field_151665_m);
	private final String name;
	public final MaterialColor color;

	private Material(String name, MaterialColor color) {
		this.name = name;
		this.color = color;
	}

	/**
	 * Prints its name; Minecraft's Material does not.
	 */
	@Override
	public String toString() {
		return name;
	}
}
