/*
 * Builds and caches render types that tint the enchantment-glint texture with any RGB color and
 * intensity. Each target kind (item, gui, translucent, entity, entity direct and armor) has its
 * own cache. Entries are created lazily through computeIfAbsent, keyed by the color masked to 24
 * bits plus the intensity. registerBuffers creates types up front for every dye color and the
 * soaked-book colors so that each gets its own buffer. The shader given to setShader receives the
 * color as its GlintColor uniform; until one is set, the vanilla glint shader is used and no color
 * uniform is written.
 */
package com.daldezo.eternaltears.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.daldezo.eternaltears.item.InfusedDyeInfusions;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.neoforged.neoforge.client.event.RegisterRenderBuffersEvent;

public final class ColoredGlintRenderTypes extends RenderStateShard {
    private static final int OPAQUE_BLACK_GLINT = 0x000000;
    /**
     * These two near-white values get a 15% intensity boost for their RGB in coloredTexturing.
     */
    private static final int WHITE_GLINT = 0xF9FFFE;
    private static final int SOFT_WHITE_GLINT = 0xA8A8A8;

    /**
     * computeIfAbsent on a ConcurrentHashMap is atomic, so each key gets one RenderType even under
     * concurrent lookups.
     */
    private static final Map<Profile, RenderType> ITEM_TYPES = new ConcurrentHashMap<>();
    private static final Map<Profile, RenderType> GUI_TYPES = new ConcurrentHashMap<>();
    private static final Map<Profile, RenderType> TRANSLUCENT_TYPES = new ConcurrentHashMap<>();
    private static final Map<Profile, RenderType> ENTITY_TYPES = new ConcurrentHashMap<>();
    private static final Map<Profile, RenderType> ENTITY_DIRECT_TYPES = new ConcurrentHashMap<>();
    /**
     * Armor types are keyed by color alone because createArmor always uses intensity 1.15.
     */
    private static final Map<Integer, RenderType> ARMOR_TYPES = new ConcurrentHashMap<>();

    /**
     * Null until setShader runs; each reader checks it at setup time instead of capturing it once.
     */
    private static ShaderInstance shader;

    private ColoredGlintRenderTypes() {
        // The setup and clear actions are empty. The subclass exists so the static methods can use
        // RenderStateShard's protected shard constants such as COLOR_WRITE and GLINT_TEXTURING.
        super("eternaltears_colored_glint", () -> {}, () -> {});
    }

    public static void setShader(ShaderInstance loadedShader) {
        shader = loadedShader;
    }

    /**
     * Collects the 24-bit colors of all dyes and the soaked-book colors into a set, so a shared
     * color registers only once, then registers every kind at full intensity. The soaked-book
     * colors also get a second set of buffers at the soaked-book intensity, with no armor type
     * among them.
     */
    public static void registerBuffers(RegisterRenderBuffersEvent event) {
        Set<Integer> loadedColors = new HashSet<>();
        for (DyeColor dyeColor : DyeColor.values()) {
            loadedColors.add(dyeColor.getTextureDiffuseColor() & 0xFFFFFF);
        }
        loadedColors.addAll(InfusedDyeInfusions.soakedBookGlintColors());

        for (int color : loadedColors) {
            event.registerRenderBuffer(item(color));
            event.registerRenderBuffer(gui(color));
            event.registerRenderBuffer(translucent(color));
            event.registerRenderBuffer(entity(color));
            event.registerRenderBuffer(entityDirect(color));
            event.registerRenderBuffer(armor(color));
        }

        for (int color : InfusedDyeInfusions.soakedBookGlintColors()) {
            float intensity = InfusedDyeGlint.SOAKED_BOOK_GLINT_INTENSITY;
            event.registerRenderBuffer(item(color, intensity));
            event.registerRenderBuffer(gui(color, intensity));
            event.registerRenderBuffer(translucent(color, intensity));
            event.registerRenderBuffer(entity(color, intensity));
            event.registerRenderBuffer(entityDirect(color, intensity));
        }
    }

    public static RenderType item(int color) {
        return item(color, 1.0F);
    }

    /**
     * Example: item(0x123456) and item(0xFF123456, 1.0F) both map to Profile(0x123456, 1.0F) and
     * return the same RenderType.
     */
    public static RenderType item(int color, float intensity) {
        return ITEM_TYPES.computeIfAbsent(profile(color, intensity), ColoredGlintRenderTypes::createItem);
    }

    public static RenderType gui(int color) {
        return gui(color, 1.0F);
    }

    public static RenderType gui(int color, float intensity) {
        return GUI_TYPES.computeIfAbsent(profile(color, intensity), ColoredGlintRenderTypes::createGui);
    }

    public static RenderType translucent(int color) {
        return translucent(color, 1.0F);
    }

    public static RenderType translucent(int color, float intensity) {
        return TRANSLUCENT_TYPES.computeIfAbsent(profile(color, intensity), ColoredGlintRenderTypes::createTranslucent);
    }

    public static RenderType entity(int color) {
        return entity(color, 1.0F);
    }

    public static RenderType entity(int color, float intensity) {
        return ENTITY_TYPES.computeIfAbsent(profile(color, intensity), ColoredGlintRenderTypes::createEntity);
    }

    public static RenderType entityDirect(int color) {
        return entityDirect(color, 1.0F);
    }

    public static RenderType entityDirect(int color, float intensity) {
        return ENTITY_DIRECT_TYPES.computeIfAbsent(profile(color, intensity), ColoredGlintRenderTypes::createEntityDirect);
    }

    public static RenderType armor(int color) {
        // The color is masked here directly because the armor cache is keyed by an Integer, not by
        // a Profile.
        return ARMOR_TYPES.computeIfAbsent(color & 0xFFFFFF, ColoredGlintRenderTypes::createArmor);
    }

    private static RenderStateShard.ShaderStateShard shaderState() {
        // The supplier runs when the state is set up, so a shader loaded after the type was
        // created is still used.
        return new RenderStateShard.ShaderStateShard(() -> shader != null ? shader : GameRenderer.getRendertypeGlintShader());
    }

    private static RenderStateShard.TexturingStateShard coloredTexturing(
            int color, RenderStateShard.TexturingStateShard vanilla, float intensity) {
        // The alpha factor is capped at 1 and taken before the white boost, so only RGB gets the
        // 1.15 multiplier.
        float alphaIntensity = Math.min(intensity, 1.0F);
        if (color == WHITE_GLINT || color == SOFT_WHITE_GLINT) {
            intensity *= 1.15F;
        }

        // Each channel is scaled to the range 0 to 1 and then multiplied by the intensity. For
        // example, 0xF9FFFE at intensity 1.0 is boosted to 1.15 and gives r ≈ 1.12, g = 1.15 and b
        // ≈ 1.15, so values above 1 occur.
        float r = ((color >> 16) & 255) / 255.0F * intensity;
        float g = ((color >> 8) & 255) / 255.0F * intensity;
        float b = (color & 255) / 255.0F * intensity;

        return new RenderStateShard.TexturingStateShard("eternaltears_colored_glint_texturing", () -> {
            // Vanilla texturing is applied first, so the colored type keeps the same glint texture
            // motion as the vanilla texturing shard it wraps.
            vanilla.setupRenderState();
            ShaderInstance currentShader = shader;
            if (currentShader != null) {
                // Dark colors, which use translucent blending, get alpha 0.70 times the capped
                // intensity; all other colors use alpha 1 with additive blending.
                float alpha = isBlackProfile(color) ? 0.70F * alphaIntensity : 1.0F;
                currentShader.safeGetUniform("GlintColor").set(r, g, b, alpha);
            }
        }, vanilla::clearRenderState);
    }

    private static RenderType createItem(Profile profile) {
        return createType("item", profile.color(), ItemRenderer.ENCHANTED_GLINT_ITEM, GLINT_TEXTURING, false, false, profile.intensity());
    }

    private static RenderType createGui(Profile profile) {
        return createType("gui", profile.color(), ItemRenderer.ENCHANTED_GLINT_ITEM, GLINT_TEXTURING, false, false, profile.intensity());
    }

    private static RenderType createTranslucent(Profile profile) {
        return createType("translucent", profile.color(), ItemRenderer.ENCHANTED_GLINT_ITEM, GLINT_TEXTURING, true, false, profile.intensity());
    }

    private static RenderType createEntity(Profile profile) {
        return createType("entity", profile.color(), ItemRenderer.ENCHANTED_GLINT_ENTITY, ENTITY_GLINT_TEXTURING, true, false, profile.intensity());
    }

    private static RenderType createEntityDirect(Profile profile) {
        return createType("entity_direct", profile.color(), ItemRenderer.ENCHANTED_GLINT_ENTITY, ENTITY_GLINT_TEXTURING, false, false, profile.intensity());
    }

    private static RenderType createArmor(int color) {
        // Armor ignores any intensity argument and always uses 1.15. It is also the only kind
        // given view-offset layering.
        return createType("armor", color, ItemRenderer.ENCHANTED_GLINT_ENTITY, ENTITY_GLINT_TEXTURING, false, true, 1.15F);
    }

    /**
     * Writing color only, with an equal depth test, draws the glint only where geometry already
     * sits at that depth and leaves the depth buffer unchanged. itemTarget routes the output to
     * the item-entity target.
     */
    private static RenderType createType(String kind, int color, ResourceLocation texture,
            RenderStateShard.TexturingStateShard texturing, boolean itemTarget, boolean viewOffset, float intensity) {
        RenderType.CompositeState.CompositeStateBuilder builder = RenderType.CompositeState.builder()
                .setShaderState(shaderState())
                .setTextureState(new RenderStateShard.TextureStateShard(texture, true, false))
                .setWriteMaskState(COLOR_WRITE)
                .setCullState(NO_CULL)
                .setDepthTestState(EQUAL_DEPTH_TEST)
                .setTransparencyState(isBlackProfile(color) ? TRANSLUCENT_TRANSPARENCY : LIGHTNING_TRANSPARENCY)
                .setTexturingState(coloredTexturing(color, texturing, intensity));

        if (itemTarget) {
            builder.setOutputState(ITEM_ENTITY_TARGET);
        }
        if (viewOffset) {
            builder.setLayeringState(VIEW_OFFSET_Z_LAYERING);
        }

        // The name embeds the kind, the color and the float bits of the intensity, so every cached
        // type has a distinct name. For example, color 0x123456 at 1.0 gives
        // "eternaltears_colored_item_glint_1193046_1065353216".
        return RenderType.create("eternaltears_colored_" + kind + "_glint_" + color + "_" + Float.floatToIntBits(intensity),
                DefaultVertexFormat.POSITION_TEX,
                VertexFormat.Mode.QUADS,
                1536,
                builder.createCompositeState(false));
    }

    // Very dark colors cannot be shown with additive blending, so they use translucency instead
    private static boolean isBlackProfile(int color) {
        // Example: 0x242424 has a top channel of 36 and counts as dark, while 0x252525 (37) does
        // not.
        int rgb = color & 0xFFFFFF;
        int maxChannel = Math.max((rgb >> 16) & 255, Math.max((rgb >> 8) & 255, rgb & 255));
        return rgb == 0 || maxChannel <= 36;
    }

    private static Profile profile(int color, float intensity) {
        return new Profile(color & 0xFFFFFF, intensity);
    }

    /**
     * Record equality on both components makes this the cache key; floats compare exactly, so 1.0F
     * and 1.00001F are separate entries.
     */
    private record Profile(int color, float intensity) {}
}
