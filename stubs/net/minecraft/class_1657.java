// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 {
	private final class_1937 world;
	public class_1799 mainHand = class_1799.field_8037;
	public class_1799 offHand = class_1799.field_8037;

	public class_1657(class_1937 world) { this.world = world; }

	public class_1937 method_37908() { return world; }

	public class_1799 method_6047() { return mainHand; }

	public String method_32326(class_1799 stack) { return stack == mainHand ? "mainhand" : "offhand"; }
}
