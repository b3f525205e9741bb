// Stand-in for Minecraft's Block: a name, tags and a default state.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public class class_2248 {
	final String name;
	final Set<String> tags;
	class_2680 defaultState = new class_2680(this, Map.of());

	public class_2248(String name, String... tags) { this.name = name; this.tags = Set.of(tags); }

	public class_2680 method_9564() { return defaultState; }

	/**
	 * Only records pos and block; Minecraft spawns the loot-table drops.
	 */
	public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, Object blockEntity, class_1657 entity, class_1799 tool) {
		world.drops.add(Map.entry(pos, state.method_26204()));
	}

	@Override
	public String toString() { return name; }
}
