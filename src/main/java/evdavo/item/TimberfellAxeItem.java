package evdavo.item;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_9886;

/**
 * Axe-style item; TreeBreakingMixin extends its breaks on logs-tag blocks to the whole connected
 * tree.
 */
public class TimberfellAxeItem extends class_1792 {

	// Attack damage bonus
	private static final float EXTRA_DAMAGE = 8.0f;
	// Attack speed modifier
	private static final float ATTACK_SPEED = -3.0f;
	// Safety limit on the number of positions checked per tree
	private static final int MAX_TREE_SIZE = 500;

	public TimberfellAxeItem(
			class_1792.class_1793 settings) {
		// Durability 1561, and each extra log felled costs one point.
		super(settings.method_67190(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED).method_7895(1561));
	}

	@Override
	public boolean method_7886(class_1799 stack) {
		return true; // always shows the enchantment glint
	}

	@Override
	public class_1799 method_7854() { // default stack (class_1799 = ItemStack; method_7854() = getDefaultStack())
		return new class_1799(this);
	}

	@Override
	public boolean method_58405(class_1799 stack, class_2680 state) {
		// Counts as the right tool for logs and leaves.
		return state.method_26164(class_3481.field_15475) || state.method_26164(class_3481.field_15503); // TAG_LOGS or TAG_LEAVES
	}

	@Override
	public float method_58404(class_1799 stack, class_2680 state) {
		// Checks run in order, so a state carrying both tags gets the log speed.
		if (state.method_26164(class_3481.field_15475)) { return 15.0f; } // logs
		if (state.method_26164(class_3481.field_15503)) { return 30.0f; } // leaves
		return 1.0f;
	}

	/**
	 * Fells the whole tree connected to the given log.
	 * Called from TreeBreakingMixin when a player starts breaking a log with this axe.
	 */
	public static void breakEntireTree(class_1937 world, class_2338 startPos, class_1657 player, class_1799 axeStack) {
		// Server side only; the class_3218 cast below depends on this check.
		if (!world.field_9236 ) {
			class_3218 serverWorld = (class_3218) world;

			Set<class_2338> checkedPositions = new HashSet<>();
			Queue<class_2338> toCheck = new LinkedList<>();
			List<class_2338> logsToBreak = new ArrayList<>();
			List<class_2338> leavesToBreak = new ArrayList<>();

			toCheck.add(startPos);

			// Single BFS pass - identifies logs and leaves together
			while (!toCheck.isEmpty() && checkedPositions.size() < MAX_TREE_SIZE) {
				class_2338 pos = toCheck.poll();
				// A position can be queued several times before it is visited; repeats are dropped
				// here.
				if (checkedPositions.contains(pos)) continue;
				checkedPositions.add(pos);

				class_2680 state = world.method_8320(pos);

				if (state.method_26164(class_3481.field_15475)) { // TAG_LOGS
					logsToBreak.add(pos);
					// 3x3x3 cube minus the centre, so diagonal branch logs stay connected.
					for (int dx = -1; dx <= 1; dx++) {
						for (int dy = -1; dy <= 1; dy++) {
							for (int dz = -1; dz <= 1; dz++) {
								if (dx == 0 && dy == 0 && dz == 0) continue;
								class_2338 neighbor = pos.method_10069(dx, dy, dz);
								if (!checkedPositions.contains(neighbor)) {
									toCheck.add(neighbor);
								}
							}
						}
					}
				} else if (state.method_26164(class_3481.field_15503)) { // TAG_LEAVES
					leavesToBreak.add(pos);
					// Traverse wider for leaves to catch more of the tree
					for (int dx = -2; dx <= 2; dx++) {
						for (int dy = -2; dy <= 2; dy++) {
							for (int dz = -2; dz <= 2; dz++) {
								if (dx == 0 && dy == 0 && dz == 0) continue;
								class_2338 neighbor = pos.method_10069(dx, dy, dz);
								if (!checkedPositions.contains(neighbor)) {
									class_2680 neighborState = world.method_8320(neighbor);
									// Only add leaves; logs come from logs alone, so nearby trees stay
									if (neighborState.method_26164(class_3481.field_15503)) { // TAG_LEAVES
										toCheck.add(neighbor);
									}
								}
							}
						}
					}
				}
			}

			// Break all logs
			for (class_2338 logPos : logsToBreak) {
				if (axeStack.method_7960()) break; // the axe broke
				if (!logPos.equals(startPos)) { // The start block is broken by the normal block break
					breakBlockAndDropItems(serverWorld, logPos, player, axeStack, startPos);
				}
			}

			// Make all leaves decay
			for (class_2338 leafPos : leavesToBreak) {
				// Leaves are not removed here; they only get a tick and, if not persistent, a
				// decay distance.
				scheduleLeafDecay(serverWorld, leafPos, startPos);
			}
		}
	}

	/**
	 * Drops land at dropPos while the block entity is read from pos; dropping runs before the
	 * block is set to air so that entity still exists. Air is skipped with no drop and no
	 * durability cost.
	 */
	private static void breakBlockAndDropItems(class_3218 world, class_2338 pos,
	                                    class_1657 player, class_1799 tool, class_2338 dropPos) {
		class_2680 state = world.method_8320(pos);

		if (state.method_26215()) return; // isAir()

		// Drop items at the original block position (where the axe was used)
		// Using method_9511 (dropStacks) to properly handle block entities
		class_2248.method_9511(state, world, dropPos, world.method_8321(pos), player, tool);

		// Remove the block
		world.method_8501(pos, class_2246.field_10124.method_9564()); // Blocks.AIR.getDefaultState()

		// Damage the tool
		tool.method_7970(1, player, player.method_32326(tool));
	}

	private static void scheduleLeafDecay(class_3218 world, class_2338 pos, class_2338 dropPos) {
		class_2680 state = world.method_8320(pos);

		if (state.method_26164(class_3481.field_15503)) { // TAG_LEAVES
			// Schedule a block tick for the leaf block
			world.method_64310(pos, state.method_26204(), 5 + world.field_9229.method_43048(10)); // delay of 5-14 ticks, field_9229 = random

			// Non-persistent leaves get the maximum distance so they decay
			if (state.method_26204() instanceof  class_2397) {
				if (!state.method_11654(class_2397.field_11200)) { // PERSISTENT
					// Set distance to a value that triggers decay soon
					world.method_8652(pos, state.method_11657(class_2397.field_11199, 7), 3); // DISTANCE = 7
				}
			}
		}
	}

}
