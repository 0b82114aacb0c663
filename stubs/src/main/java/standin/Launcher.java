// Stand-in for Minecraft/Forge: the host launcher.
package standin;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import sun.misc.Unsafe;

public class Launcher {
	public static void main(String[] args) throws Exception {
		start();
		for (Block block : ForgeRegistries.BLOCKS.getValues()) {
			Block.Properties p = block.properties;
			Item item = Item.field_179220_a.get(block);
			System.out.println(block + ": item " + item + " in tab " + item.group + ", material " + p.material + ", sound "
					+ p.soundType + ", hardness/resistance " + p.hardness + "/" + p.resistance + ", light " + p.lightValue + ", " + p.harvestTool + " level "
					+ p.harvestLevel + ", map colour " + block.func_180659_g(block.func_176223_P(), null, null) + ", drops with an empty loot table "
					+ block.func_220076_a(block.func_176223_P(), new LootContext.Builder(Map.of())));
		}
		for (DimensionType type : new DimensionType[] {DimensionType.field_223227_a_, DimensionType.field_223228_b_}) {
			System.out.println(type + " chunk:");
			generate(type, type == DimensionType.field_223227_a_ ? "plains" : "nether", 1).replaced()
					.forEach((placed, replaced) -> System.out.println(
					"  " + placed + ": " + replaced.values().stream().mapToInt(Integer::intValue).sum() + ", replacing " + replaced));
		}
	}

	public static Object start() throws Exception {
		Path modsToml = Path.of(Launcher.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(modsToml));
		// Only the first modId in mods.toml is used, while Forge loads every mod that a file
		// declares.
		modId.find();
		ModFileScanData scanData = scan(modsToml.getParent().getParent());
		ModList.get().getAllScanData().add(scanData);
		FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();
		context.activeNamespace = modId.group(1);
		Object mod = null;
		for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations())
			if (annotation.getAnnotationType().equals(Type.getType(Mod.class))) {
				Class<?> modClass = Class.forName(annotation.getClassType().getClassName());
				if (modClass.getAnnotation(Mod.class).value().equals(modId.group(1)))
					mod = modClass.getConstructor().newInstance();
			}
		// Only block and item registration events are posted here, while Forge fires one for each
		// of its registries.
		context.getModEventBus().post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
		injectHolders(scanData, ForgeRegistries.BLOCKS, Block.class);
		context.getModEventBus().post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		injectHolders(scanData, ForgeRegistries.ITEMS, Item.class);
		context.getModEventBus().post(new FMLCommonSetupEvent());
		return mod;
	}

	public static ChunkWorld generate(DimensionType type, String biome, long seed) {
		ChunkWorld world = new ChunkWorld(type);
		ForgeRegistries.BIOMES.getValue(new ResourceLocation(biome)).func_203608_a(GenerationStage.Decoration.UNDERGROUND_ORES, new ChunkGenerator(), world, new Random(seed),
				new BlockPos(0, 0, 0));
		return world;
	}

	private static ModFileScanData scan(Path root) throws Exception {
		ModFileScanData scanData = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				ClassReader reader = new ClassReader(Files.readAllBytes(file));
				Type classType = Type.getObjectType(reader.getClassName());
				reader.accept(new ClassVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						scanData.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType, classType.getClassName()));
						return null;
					}

					@Override
					public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
						return new FieldVisitor(Opcodes.ASM9) {
							@Override
							public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
								scanData.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotation), classType, name));
								return null;
							}
						};
					}
				}, ClassReader.SKIP_CODE);
			}
		}
		return scanData;
	}

	/** Unsafe writes the static final fields that reflection refuses. */
	private static void injectHolders(ModFileScanData scanData, ForgeRegistry<?> registry, Class<?> type) throws Exception {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations())
			if (annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class))) {
				Field field = Class.forName(annotation.getClassType().getClassName()).getField(annotation.getMemberName());
				// Only fields whose declared type equals the registry type exactly get a value
				// here.
				if (field.getType() == type)
					unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
							registry.getValue(new ResourceLocation(field.getAnnotation(ObjectHolder.class).value())));
			}
	}
}
