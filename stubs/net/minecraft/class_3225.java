// Stand-in for Minecraft's ServerPlayerInteractionManager.
package net.minecraft;

public class class_3225 {
	public class_3222 field_14008;

	public class_3225(class_3222 player) { field_14008 = player; }

	// tryBreakBlock: its checks, then onBreak (method_9576), drops and removal
	public boolean method_14266(class_2338 pos) {
		class_1937 world = field_14008.method_37908();
		if (world.protectedArea) return false;
		class_2248.method_9511(world.method_8320(pos), world, pos, world.method_8321(pos), field_14008, field_14008.method_6047());
		return world.method_8501(pos, class_2246.field_10124.method_9564());
	}
}
