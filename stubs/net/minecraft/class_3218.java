// Stand-in for Minecraft's ServerWorld: keeps scheduled ticks' delays.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3218 extends class_1937 {
	public final Map<class_2338, Integer> ticks = new HashMap<>();

	public class_3218() { super(false); }

	public void method_64310(class_2338 pos, class_2248 block, int delay) { ticks.put(pos, delay); }
}
