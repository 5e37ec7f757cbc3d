/*
 * At the head of getTitle, any advancement tab whose root advancement lives in the eternaltears
 * namespace gets a fixed translatable title, and the vanilla method body is skipped. Tabs from
 * other namespaces fall through to vanilla unchanged.
 */
package com.daldezo.eternaltears.mixin;

import net.minecraft.advancements.AdvancementNode;
import net.minecraft.client.gui.screens.advancements.AdvancementTab;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AdvancementTab.class)
public abstract class AdvancementTabMixin {
	@Shadow
	@Final
	private AdvancementNode rootNode;

	@Inject(method = "getTitle", at = @At("HEAD"), cancellable = true)
	private void eternalTears$tabTitle(CallbackInfoReturnable<Component> callback) {
		if (rootNode.holder().id().getNamespace().equals("eternaltears")) {
			// Every eternaltears tab gets the text of this one language key, whatever its root is.
			callback.setReturnValue(Component.translatable("advancement.eternaltears.root.title"));
		}
	}
}
