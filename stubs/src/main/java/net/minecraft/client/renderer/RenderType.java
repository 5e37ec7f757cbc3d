// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
	private static final Map<String, RenderType> CACHE = new ConcurrentHashMap<>();
	private final VertexFormat format;
	private final CompositeState state;

	private RenderType(String name, VertexFormat format, CompositeState state) {
		super(name, () -> state.states.forEach(RenderStateShard::setupRenderState), () -> state.states.forEach(RenderStateShard::clearRenderState));
		this.format = format; this.state = state;
	}

	public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, CompositeState state) {
		return new RenderType(name, format, state);
	}

	public VertexFormat format() { return format; }
	public List<RenderStateShard> states() { return state.states; }

	public static RenderType entityCutoutNoCull(ResourceLocation texture) { return of("entity_cutout_no_cull", texture, false); }
	public static RenderType entityTranslucent(ResourceLocation texture) { return of("entity_translucent", texture, true); }
	public static RenderType glint() { return glint("glint", "item", GLINT_TEXTURING); }
	public static RenderType glintTranslucent() { return glint("glint_translucent", "item", GLINT_TEXTURING); }
	public static RenderType entityGlint() { return glint("entity_glint", "entity", ENTITY_GLINT_TEXTURING); }
	public static RenderType entityGlintDirect() { return glint("entity_glint_direct", "entity", ENTITY_GLINT_TEXTURING); }
	public static RenderType armorEntityGlint() { return glint("armor_entity_glint", "entity", ENTITY_GLINT_TEXTURING); }

	private static RenderType of(String name, ResourceLocation texture, boolean translucent) {
		return CACHE.computeIfAbsent(name + "[" + texture + "]", key -> new RenderType(name, DefaultVertexFormat.NEW_ENTITY,
				CompositeState.builder().setTextureState(new TextureStateShard(texture, false, false))
						.setTransparencyState(translucent ? TRANSLUCENT_TRANSPARENCY : null).setCullState(NO_CULL).createCompositeState(true)));
	}

	private static RenderType glint(String name, String kind, TexturingStateShard texturing) {
		return CACHE.computeIfAbsent(name, key -> new RenderType(name, DefaultVertexFormat.POSITION_TEX, CompositeState.builder()
				.setTextureState(new TextureStateShard(ResourceLocation.withDefaultNamespace("textures/misc/enchanted_glint_" + kind + ".png"), true, false))
				.setWriteMaskState(COLOR_WRITE).setCullState(NO_CULL).setDepthTestState(EQUAL_DEPTH_TEST)
				.setTransparencyState(LIGHTNING_TRANSPARENCY).setTexturingState(texturing).createCompositeState(false)));
	}

	public static final class CompositeState {
		private final List<RenderStateShard> states;

		private CompositeState(List<RenderStateShard> states) { this.states = states; }

		public static CompositeStateBuilder builder() { return new CompositeStateBuilder(); }

		public static class CompositeStateBuilder {
			private final Map<String, RenderStateShard> slots = new LinkedHashMap<>();

			private CompositeStateBuilder set(String slot, RenderStateShard shard) {
				if (shard == null) slots.remove(slot); else slots.put(slot, shard);
				return this;
			}

			public CompositeStateBuilder setShaderState(ShaderStateShard s) { return set("shader", s); }
			public CompositeStateBuilder setTextureState(TextureStateShard s) { return set("texture", s); }
			public CompositeStateBuilder setTransparencyState(RenderStateShard s) { return set("transparency", s); }
			public CompositeStateBuilder setDepthTestState(RenderStateShard s) { return set("depth", s); }
			public CompositeStateBuilder setCullState(RenderStateShard s) { return set("cull", s); }
			public CompositeStateBuilder setWriteMaskState(RenderStateShard s) { return set("write_mask", s); }
			public CompositeStateBuilder setTexturingState(TexturingStateShard s) { return set("texturing", s); }
			public CompositeStateBuilder setOutputState(RenderStateShard s) { return set("output", s); }
			public CompositeStateBuilder setLayeringState(RenderStateShard s) { return set("layering", s); }
			public CompositeState createCompositeState(boolean outline) { return new CompositeState(List.copyOf(slots.values())); }
		}
	}
}
