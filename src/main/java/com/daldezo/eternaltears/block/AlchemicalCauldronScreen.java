/*
 * Client screen for the cauldron menu. It draws the background, then overlays gauges from the
 * menu's synced values: a horizontal fire powder bar, a downward brew arrow, a bouncing water drop
 * and an upward water bar. Empty input slots get ghost icons, and the potion and bottle slots
 * alternate between two icons each second. After the normal render pass it shows a tooltip for
 * whichever gauge the mouse is over.
 */
package com.daldezo.eternaltears.block;

import com.daldezo.eternaltears.block.entity.AlchemicalCauldronBlockEntity;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AlchemicalCauldronScreen extends AbstractContainerScreen<AlchemicalCauldronMenu> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/alchemical_cauldron_gui.png");
            
    /**
     * A 32x32 sheet holding the gauge pieces; each blit below picks its region by u and v.
     */
    private static final ResourceLocation PROGRESS_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/alchemical_cauldron_progress.png");

    /**
     * Ghost icons of 16x16, drawn only over empty input slots at the same positions the menu gives
     * those slots.
     */
    private static final ResourceLocation OV_WATER_BUCKET = ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/bucket_water_ov.png");
    private static final ResourceLocation OV_BLAZE_POWDER = ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/fire_powder_ov.png");
    private static final ResourceLocation OV_OBSIDIAN_DUST = ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/obsidian_dust_ov.png");
    private static final ResourceLocation OV_POTION = ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/potion_ov.png");
    private static final ResourceLocation OV_SPLASH_POTION = ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/splash_potion_ov.png");
    private static final ResourceLocation OV_EMPTY_BOTTLE = ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/empty_tears_bottle_ov.png");
    private static final ResourceLocation OV_MULTISPLASH = ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/multisplash_potion_ov.png");

    /**
     * The period in milliseconds between swaps of the alternating ghost icons.
     */
    private static final long CYCLE_MS = 1000L;

    public AlchemicalCauldronScreen(AlchemicalCauldronMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
        // Places the inventory title 94 px above the bottom, which is y 72 for a height of 166.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = leftPos;
        int y = topPos;

        // Draws the full 176x166 background texture at a 1:1 scale.
        guiGraphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

        int waterUsesLeft = this.menu.getWaterUsesLeft();
        int maxWaterUses = AlchemicalCauldronBlockEntity.MAX_WATER_USES;
        int firePowderCount = this.menu.getFirePowderCount();

        // 1. Barra de Pólvora de Fogo (Centro, topo)
        if (firePowderCount > 0) {
            // Scales fuel to 18 px with truncation; for example, a count of half the max gives 9
            // px. The clamp keeps any nonzero fuel at least 1 px wide and never wider than the
            // bar.
            int width = (int)(18 * ((float)firePowderCount / AlchemicalCauldronBlockEntity.MAX_FIRE_POWDER_USES));
            width = Math.max(1, Math.min(18, width));
            if (width > 0) {
                // Offset de 44
                guiGraphics.blit(PROGRESS_TEXTURE, x + 60, y + 44, 0, 28, width, 4, 32, 32);
            }
        }

        int brewTime = this.menu.getBrewTime();
        int maxBrewTime = this.menu.getMaxBrewTime();

        // 2. Progresso Central (Seta)
        if (brewTime > 0 && maxBrewTime > 0) {
            // The arrow grows downward from y+17 and reaches 26 px at full. For example, brewTime
            // 100 of 400 gives 26*0.25=6.5, truncated to 6 px.
            float progressPercent = (float)brewTime / maxBrewTime;
            int arrowHeight = (int)(26 * progressPercent);
            if (arrowHeight > 0) {
                guiGraphics.blit(PROGRESS_TEXTURE, x + 97, y + 17, 1, 0, 7, arrowHeight, 32, 32);
            }
        }

        // 3. Efeito de "Gota de Água em Movimento"
        if (brewTime > 0 && maxBrewTime > 0) {
            // Splits the brew into five equal cycles. For example, maxBrewTime 200 gives 40-tick
            // cycles; brewTime 50 is 10 into a cycle, so normalized is 0.25, the wave is 0.5 and
            // the drop is 13 px tall.
            int cycles = 5;
            int cycleLength = maxBrewTime / cycles;
            int cycleProgress = brewTime % cycleLength;

            float normalized = (float)cycleProgress / cycleLength;
            // A triangle wave that rises from 0 to 1 over the first half of a cycle and falls back
            // to 0 over the second.
            float waveValue = (normalized < 0.5f) ? (normalized * 2.0f) : (2.0f - (normalized * 2.0f));

            int totalFlowHeight = 27;
            int dropHeight = (int)(totalFlowHeight * waveValue);


            int uStart = 10;

            if (dropHeight > 0) {
                // The region is taken from the bottom of the 27 px strip and drawn bottom-aligned,
                // so the drop grows upward from y+41.
                int v = totalFlowHeight - dropHeight;
                int targetY = y + 14 + (totalFlowHeight - dropHeight);
                guiGraphics.blit(PROGRESS_TEXTURE, x + 64, targetY, uStart, v, 11, dropHeight, 32, 32);
            }
        }

        // 4. Barra de Água (Esquerda)
        if (waterUsesLeft > 0 && maxWaterUses > 0) {
            // The water bar fills upward from y+34. For example, half the max uses gives 9 px,
            // read from v 9 and drawn at y+25.
            int height = (int)(18 * ((float)waterUsesLeft / maxWaterUses));
            if (height > 0) {
                int uOffset = 21;
                int v = 18 - height;

                int targetY = y + 16 + (18 - height);
                guiGraphics.blit(PROGRESS_TEXTURE, x + 43, targetY, uOffset, v, 11, height, 32, 32);
            }
        }


        // Overlays are drawn at the end of the background pass, above the gauges but under the
        // slot items drawn afterwards.
        renderSlotOverlays(guiGraphics, x, y);
    }

    private void renderSlotOverlays(GuiGraphics guiGraphics, int x, int y) {
        // Slot 0: Água
        if (this.menu.getSlot(0).getItem().isEmpty()) {
            guiGraphics.blit(OV_WATER_BUCKET, x + 17, y + 17, 0, 0, 16, 16, 16, 16);
        }
        // Slot 1: Pólvora
        if (this.menu.getSlot(1).getItem().isEmpty()) {
            guiGraphics.blit(OV_BLAZE_POWDER, x + 17, y + 51, 0, 0, 16, 16, 16, 16);
        }
        // Slot 4: Dust
        if (this.menu.getSlot(4).getItem().isEmpty()) {
            guiGraphics.blit(OV_OBSIDIAN_DUST, x + 130, y + 17, 0, 0, 16, 16, 16, 16);
        }

        // Rotação Sincronizada (1s)
        boolean flip = (Util.getMillis() / CYCLE_MS) % 2 == 0;

        // Slot 2: Poção
        if (this.menu.getSlot(2).getItem().isEmpty()) {
            ResourceLocation tex = flip ? OV_POTION : OV_SPLASH_POTION;
            guiGraphics.blit(tex, x + 108, y + 17, 0, 0, 16, 16, 16, 16);
        }

        // Slot 3: Soro
        if (this.menu.getSlot(3).getItem().isEmpty()) {
            ResourceLocation tex = flip ? OV_EMPTY_BOTTLE : OV_MULTISPLASH;
            guiGraphics.blit(tex, x + 79, y + 17, 0, 0, 16, 16, 16, 16);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Gauge tooltips are drawn after the standard pass so they appear on top.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
        this.renderGaugeTooltip(guiGraphics, mouseX, mouseY);
    }

    private void renderGaugeTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Rectangles are offsets from the screen's top-left corner covering each gauge; for
        // example, the water bar is at (43,16) and 11x18. Each branch returns, so at most one
        // gauge tooltip shows.
        if (this.isInside(mouseX, mouseY, 43, 16, 11, 18)) {
            guiGraphics.renderTooltip(this.font, Component.translatable(
                    "gui.eternaltears.alchemical_cauldron.water_uses",
                    this.menu.getWaterUsesLeft(),
                    AlchemicalCauldronBlockEntity.MAX_WATER_USES
            ), mouseX, mouseY);
            return;
        }

        if (this.isInside(mouseX, mouseY, 60, 43, 18, 6)) {
            guiGraphics.renderTooltip(this.font, Component.translatable(
                    "gui.eternaltears.alchemical_cauldron.fuel_uses",
                    this.menu.getFirePowderCount(),
                    AlchemicalCauldronBlockEntity.MAX_FIRE_POWDER_USES
            ), mouseX, mouseY);
            return;
        }

        if (this.isInside(mouseX, mouseY, 96, 16, 9, 28)) {
            int maxTime = this.menu.getMaxBrewTime();
            // The percent is rounded and capped at 100; for example, 150 of 400 ticks gives 37.5,
            // shown as 38. A max of zero or less shows 0.
            int percent = maxTime <= 0 ? 0 : Math.min(100, Math.round((this.menu.getBrewTime() * 100f) / maxTime));
            guiGraphics.renderTooltip(this.font, Component.translatable(
                    "gui.eternaltears.alchemical_cauldron.brew_progress",
                    percent
            ), mouseX, mouseY);
        }
    }

    /**
     * A half-open test: the left and top edges count as inside, the right and bottom edges do not.
     */
    private boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= this.leftPos + x && mouseX < this.leftPos + x + width
                && mouseY >= this.topPos + y && mouseY < this.topPos + y + height;
    }
}
