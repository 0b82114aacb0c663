// Stand-in for Minecraft/Forge.
package net.minecraft.block.material;

public class MaterialColor {
	public static final MaterialColor field_151665_m = new MaterialColor("stone");
	public static final MaterialColor field_151668_h = new MaterialColor("iron");
	public static final MaterialColor field_151674_s = new MaterialColor("light_blue");
	public static final MaterialColor field_151677_p = new MaterialColor("quartz");
	public static final MaterialColor field_151645_D = new MaterialColor("red");
	private final String name;

	private MaterialColor(String name) {
		this.name = name;
	}

	/**
	 * Prints its name; Minecraft's MaterialColor does not.
	 */
	@Override
	public String toString() {
		return name;
	}
}
