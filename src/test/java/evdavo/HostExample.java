/*
 * Runs the mod in-process and sends one block break through it. load fills the static MIXINS map
 * from the mixin configs and refmaps that fabric.mod.json names, then runs the main and then the
 * client entrypoints; axe and breakWith rely on it having run. breakWith calls each matching
 * onBlockBreak handler, then performs the break itself, and main chains load, tree and breakWith
 * and prints what is left.
 */
package evdavo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.refmap.ReferenceMapper;

/** The example: plays Fabric Loader, Mixin and the game on the stand-ins; the tests' host. */
public class HostExample {
	/** The mixins that the mod's configs name, with their refmaps. */
	static final Map<Class<?>, ReferenceMapper> MIXINS = new HashMap<>();

	private static Reader resource(String name) {
		// The leading slash looks name up from the classpath root; a missing resource gives null,
		// and the reader constructor then throws NullPointerException.
		return new InputStreamReader(HostExample.class.getResourceAsStream("/" + name));
	}

	private static JsonObject json(String name) {
		// Throws IllegalStateException if the top-level JSON value is not an object.
		return new JsonParser().parse(resource(name)).getAsJsonObject();
	}

	private static Object create(JsonElement name) throws Exception {
		return Class.forName(name.getAsString()).getConstructor().newInstance();
	}

	/** As Fabric Loader: reads the mixin configs, then starts the entrypoints that fabric.mod.json names. */
	static void load() throws Exception {
		JsonObject mod = json("fabric.mod.json");
		for (JsonElement name : mod.getAsJsonArray("mixins")) {
			JsonObject config = json(name.getAsString());
			String refmap = config.get("refmap").getAsString();
			ReferenceMapper mapper = ReferenceMapper.read(resource(refmap), refmap);
			// Package a.b with entry C loads class a.b.C; all of a config's mixins share its
			// mapper, and a class named twice keeps the later mapper.
			for (JsonElement mixin : config.getAsJsonArray("mixins")) MIXINS.put(Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()), mapper);
		}
		for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
		for (JsonElement client : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
	}

	static class_1792 axe() {
		// Null if nothing is registered under this id.
		return class_7923.field_41178.method_10223(class_2960.method_60655(TimberfellAxe.MOD_ID, "evdavo"));
	}

	/** As the game, a player with these hands breaks pos; as Mixin, each injection into tryBreakBlock runs first; one before onBreak, only past the checks. */
	static <W extends class_1937> W breakWith(W world, class_1799 mainHand, class_1799 offHand, class_2338 pos) throws Exception {
		class_3222 player = new class_3222(world);
		player.mainHand = mainHand;
		player.offHand = offHand;
		// HashMap order, so with several mixins the order of their handlers is not fixed.
		for (var mixin : MIXINS.entrySet()) {
			Object self = mixin.getKey().getConstructor().newInstance();
			// A fresh mixin instance on each break, given the player in field_14008, the field
			// class_3225 holds it in.
			mixin.getKey().getField("field_14008").set(self, player);
			Method handler = mixin.getKey().getDeclaredMethod("onBlockBreak", class_2338.class, CallbackInfoReturnable.class);
			Inject inject = handler.getAnnotation(Inject.class);
			// HEAD keeps its empty default target and stays HEAD; an INVOKE point becomes INVOKE
			// followed by the called method's descriptor.
			String target = inject.method()[0], at = inject.at()[0].value() + inject.at()[0].target();
			// The refmap must turn the target into tryBreakBlock's full descriptor; HEAD handlers
			// then always run, onBreak ones only outside a protected area, where the break stops
			// before onBreak.
			if ("Lnet/minecraft/class_3225;method_14266(Lnet/minecraft/class_2338;)Z".equals(mixin.getValue().remap(Type.getInternalName(mixin.getKey()), target))
					&& (at.equals("HEAD") || at.startsWith("INVOKELnet/minecraft/class_2248;method_9576(") && !world.protectedArea)) {
				handler.setAccessible(true);
				// Not cancellable, and its result is never read, so the break below runs whatever
				// the handler did.
				handler.invoke(self, pos, new CallbackInfoReturnable<Boolean>(target, false));
			}
		}
		new class_3225(player).method_14266(pos);
		return world;
	}

	/** A trunk from (0,0,0), a log on its top's diagonal, leaves beyond (the top one persistent), another tree's log by them. */
	static <W extends class_1937> W tree(W world, int height) {
		// With height 4: trunk logs at (0,0..3,0), the diagonal log at (1,4,1) and the other
		// tree's log at (6,4,2), six logs in all.
		class_2680 log = class_2246.field_10431.method_9564();
		class_2680 leaves = class_2246.field_10503.method_9564().method_11657(class_2397.field_11199, 1);
		for (int y = 0; y < height; y++) world.method_8501(new class_2338(0, y, 0), log);
		world.method_8501(new class_2338(1, height, 1), log);
		world.method_8501(new class_2338(2, height, 2), leaves);
		world.method_8501(new class_2338(4, height, 2), leaves);
		// method_11657 returns a new state, so leaves itself stays unpersistent.
		world.method_8501(new class_2338(2, height + 1, 2), leaves.method_11657(class_2397.field_11200, true));
		world.method_8501(new class_2338(6, height, 2), log);
		return world;
	}

	public static void main(String[] args) throws Exception {
		load();
		class_1799 stack = axe().method_7854();
		class_3218 world = breakWith(tree(new class_3218(), 4), stack, class_1799.field_8037, new class_2338(0, 0, 0));
		world.states.forEach((pos, state) -> {
			if (state.method_26164(class_3481.field_15475)) System.out.println("Log left at " + pos);
			// ticks.get gives null for leaves that had no tick scheduled.
			if (state.method_26164(class_3481.field_15503)) System.out.println("Leaves " + state.values() + " at " + pos + ", tick in " + world.ticks.get(pos));
		});
		System.out.println("Drops: " + world.drops + "\nAxe damage: " + stack.damage);
	}
}
