// Stand-in for Minecraft's LeavesBlock.
package net.minecraft;

import java.util.Map;

public class class_2397 extends class_2248 {
	public static final class_2680.Property<Boolean> field_11200 = new class_2680.Property<>("persistent");
	public static final class_2680.Property<Integer> field_11199 = new class_2680.Property<>("distance");

	public class_2397(String name) {
		super(name, class_3481.field_15503);
		// Lacks Minecraft's waterlogged property.
		defaultState = new class_2680(this, Map.of(field_11200, false, field_11199, 7));
	}
}
