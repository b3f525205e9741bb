// Stand-in for Minecraft's ItemStack: one item and its damage; empty once broken.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);
	private class_1792 item;
	public int damage;

	public class_1799(class_1792 item) { this.item = item; }

	public class_1792 method_7909() { return item; }

	public boolean method_7960() { return item == null; }

	public void method_7970(int amount, class_1657 entity, String slot) {
		if (item == null || item.settings.maxDamage == 0) return;
		damage += amount;
		if (damage >= item.settings.maxDamage) item = null;
	}
}
