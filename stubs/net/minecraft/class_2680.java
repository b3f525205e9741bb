// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2680.Property<?>, Object> values) {
	public boolean method_26164(String tag) { return block.tags.contains(tag); }

	public boolean method_26215() { return block == class_2246.field_10124; }

	public class_2248 method_26204() { return block; }

	@SuppressWarnings("unchecked")
	public <T> T method_11654(Property<T> property) { return (T) values.get(property); }

	/**
	 * Adds an absent property; Minecraft throws.
	 */
	public <T> class_2680 method_11657(Property<T> property, T value) {
		Map<Property<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new class_2680(block, changed);
	}

	public record Property<T>(String name) {
	}
}
