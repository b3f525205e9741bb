/*
 * JUnit tests that load the mod once through HostExample, then check that the axe is registered
 * and listed in the Tools tab, its glint and mining speeds, and what breaking a block fells. Each
 * break test builds its own tree and stack, so damage and drops do not carry over between tests.
 */
package evdavo;

import static evdavo.HostExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import evdavo.item.TimberfellAxeItem;

class TimberfellAxeTest {
	private static final class_2338 BOTTOM = new class_2338(0, 0, 0);
	private static final class_1799 EMPTY = class_1799.field_8037;

	/**
	 * Runs once for the class: every test needs the registered axe and the MIXINS map that load
	 * fills.
	 */
	@BeforeAll
	static void load() throws Exception {
		HostExample.load();
	}

	private static long logs(class_1937 world) {
		return world.states.values().stream().filter(state -> state.method_26164(class_3481.field_15475)).count();
	}

	private static int distance(class_1937 world, int x, int y) {
		// Reads a distance at z=2; a block that is not leaves has no distance, so unboxing its
		// null throws.
		return world.method_8320(new class_2338(x, y, 2)).method_11654(class_2397.field_11199);
	}

	@Test
	void loadingRegistersTheAxeAndPutsItInTheToolsTab() {
		assertInstanceOf(TimberfellAxeItem.class, axe());
		assertEquals(List.of(1, 1561), List.of(axe().settings.maxCount, axe().settings.maxDamage));
		assertTrue(ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fire().contains(axe()));
	}

	@Test
	void axeGlintsAndMinesLogsThenLeavesFastest() {
		class_1799 stack = axe().method_7854();
		class_2680 log = class_2246.field_10431.method_9564(), leaves = class_2246.field_10503.method_9564(), stone = class_2246.field_10340.method_9564();
		assertTrue(axe().method_7886(stack));
		assertTrue(axe().method_58405(stack, log) && axe().method_58405(stack, leaves));
		assertFalse(axe().method_58405(stack, stone));
		// Logs mine at 15, leaves at 30, and stone at the item's default of 1.
		assertEquals(List.of(15.0f, 30.0f, 1.0f), List.of(axe().method_58404(stack, log), axe().method_58404(stack, leaves), axe().method_58404(stack, stone)));
		// A block tagged as both log and leaves gets the log speed.
		assertEquals(15.0f, axe().method_58404(stack, new class_2248("both", class_3481.field_15475, class_3481.field_15503).method_9564()));
	}

	@Test
	void breakingTheBottomLogFellsTheTreeAndLetsItsLeavesDecay() throws Exception {
		class_1799 stack = axe().method_7854();
		class_3218 world = breakWith(tree(new class_3218(), 4), stack, EMPTY, BOTTOM);
		assertEquals(class_2246.field_10431, world.method_8320(new class_2338(6, 4, 2)).method_26204());
		// Of the six logs only the other tree's at (6,4,2) remains, and the stack took 4 damage.
		assertEquals(List.of(1L, 4), List.of(logs(world), stack.damage));
		// All five of the tree's logs drop at the broken position, not where they stood.
		assertEquals(5, world.drops.stream().filter(drop -> drop.getKey().equals(BOTTOM)).count());
		// Leaves by the felled tree reset to distance 7; the persistent top keeps the 1 that
		// tree() gave it.
		assertEquals(List.of(7, 7, 1), List.of(distance(world, 2, 4), distance(world, 4, 4), distance(world, 2, 5)));
		// One tick per leaves block, the persistent one included, each due in 5 to 14 ticks.
		assertEquals(3, world.ticks.size());
		world.ticks.values().forEach(delay -> assertTrue(delay >= 5 && delay < 15));
	}

	@Test
	void nothingIsFelledButTheBrokenBlock() throws Exception {
		class_1799 stack = axe().method_7854();
		// Axe in the off hand, then a client world: either way only the broken log goes, leaving
		// five of six.
		for (class_1937 world : List.of(breakWith(tree(new class_3218(), 4), EMPTY, stack, BOTTOM), breakWith(tree(new class_1937(true), 4), stack, EMPTY, BOTTOM))) {
			assertEquals(5, logs(world));
			assertTrue(world.method_8320(BOTTOM).method_26215());
		}
		class_3218 guarded = tree(new class_3218(), 4);
		// The break stops before onBreak and the onBreak handlers are skipped, so all six logs
		// stay.
		guarded.protectedArea = true;
		assertEquals(6, logs(breakWith(guarded, stack, EMPTY, BOTTOM)));
		class_2338 leaves = new class_2338(2, 4, 2);
		class_1937 world = breakWith(tree(new class_3218(), 4), stack, EMPTY, leaves);
		assertEquals(6, logs(world));
		assertTrue(world.method_8320(leaves).method_26215());
	}

	@Test
	void aTrunkBeyondTheSearchLimitIsFelledOnlyInPart() throws Exception {
		// Height 501 gives a trunk from y 0 to 500; its low part is felled while the top log
		// stays.
		class_1937 world = breakWith(tree(new class_3218(), 501), axe().method_7854(), EMPTY, BOTTOM);
		assertTrue(world.method_8320(new class_2338(0, 1, 0)).method_26215());
		assertTrue(world.method_8320(new class_2338(0, 500, 0)).method_26164(class_3481.field_15475));
	}
}
