// Stand-in for Minecraft's Blocks.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = new class_2248("air");
	public static final class_2248 field_10431 = new class_2248("oak_log", class_3481.field_15475);
	/**
	 * No leaves tag, unlike the game.
	 */
	public static final class_2397 field_10503 = new class_2397("oak_leaves");
	public static final class_2248 field_10340 = new class_2248("stone");
}
