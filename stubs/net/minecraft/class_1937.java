// Stand-in for Minecraft's World: block states and the drops that fell.
package net.minecraft;

import java.util.*;

public class class_1937 {
	public final boolean field_9236;
	public final Random field_9229 = new Random();
	public final Map<class_2338, class_2680> states = new HashMap<>();
	public final List<Map.Entry<class_2338, class_2248>> drops = new ArrayList<>();
	public boolean protectedArea; // players may break no blocks here

	public class_1937(boolean client) { field_9236 = client; }

	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

	/**
	 * Always null here; Minecraft returns the block entity at pos, if there is one.
	 */
	public Object method_8321(class_2338 pos) { return null; }

	public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

	public boolean method_8652(class_2338 pos, class_2680 state, int flags) { states.put(pos, state); return true; }

	public static class Random extends java.util.Random {
		public int method_43048(int bound) { return nextInt(bound); }
	}
}
