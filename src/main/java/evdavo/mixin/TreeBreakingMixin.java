package evdavo.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import evdavo.item.TimberfellAxeItem;

/**
 * Injected in tryBreakBlock after its break checks, before the block is removed, so the start log
 * can still be read and the search begins from it. The break itself is never cancelled.
 */
@Mixin(class_3225.class)
public class TreeBreakingMixin {

	@Shadow
	public class_3222 field_14008; // ServerPlayerEntity player;

	@Inject(method = "tryBreakBlock", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2248;method_9576(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_1657;)Lnet/minecraft/class_2680;"))
	private void onBlockBreak(class_2338 pos, CallbackInfoReturnable<Boolean> cir) { // mixin ServerPlayerInteractionManager.class

		class_1937 world = field_14008.method_37908(); // player.getWorld()

		// only act on the server side
		if (world.field_9236) return; // .isClient()

		// Only the main hand is checked; an axe in the off hand has no effect.
		class_1799 mainHand = field_14008.method_6047(); // player.getMainHandStack()

		// check: we need a Timberfell Axe
		if (!(mainHand.method_7909() instanceof TimberfellAxeItem)) return; // .getItem()

		// check: the broken block is in the logs tag
		var	state = world.method_8320(pos); // .getBlockState(pos)
		// Other blocks broken with the axe, leaves included, break normally.
		if (!state.method_26164(class_3481.field_15475)) return; // TAG_LOGS

		// call the overall handler for breaking trees to do all the work as it can be useful for multiple mixin events
        TimberfellAxeItem.breakEntireTree(world, pos, field_14008, mainHand);
	}

}
