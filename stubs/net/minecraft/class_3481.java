// Stand-in for Minecraft's BlockTags.
package net.minecraft;

public final class class_3481 {
	public static final String field_15475 = "logs";
	public static final String field_15503 = "leaves";
}
