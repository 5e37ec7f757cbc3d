/*
 * Draws the alchemical glove over the player's left arm in first person. It listens for the
 * arm-render event and searches the player's Curios "hands" slot group for a glove. When it finds
 * one, it passes that stack with the event's pose stack, buffer source and packed light to one
 * shared renderer instance.
 */
package com.daldezo.eternaltears.client;

import com.daldezo.eternaltears.item.AlchemicalGloveRenderer;
import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderArmEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "eternaltears", value = Dist.CLIENT)
public final class AlchemicalGloveFirstPersonRenderer {
    private static final AlchemicalGloveRenderer RENDERER = new AlchemicalGloveRenderer();

    @SubscribeEvent
    public static void onRenderArm(RenderArmEvent event) {
        // The right arm is never drawn with a glove, so its events end here.
        if (event.getArm() != HumanoidArm.LEFT) {
            return;
        }

        CuriosApi.getCuriosInventory(event.getPlayer()).ifPresent(curios -> curios.getStacksHandler("hands").ifPresent(hands -> {
            for (int slot = 0; slot < hands.getSlots(); slot++) {
                ItemStack stack = hands.getStacks().getStackInSlot(slot);
                if (stack.is(ModItems.ALCHEMICAL_GLOVE.get())) {
                    RENDERER.renderFirstPerson(stack, event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight());
                    // Returning from the lambda stops the search at the first glove, so a second
                    // glove in another hands slot is not drawn again.
                    return;
                }
            }
        }));
    }

    private AlchemicalGloveFirstPersonRenderer() {}
}
