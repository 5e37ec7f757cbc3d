// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.resources.*;

// Nothing is drawn: a render type is its name; the vanilla ones exist once per name.
public class RenderType extends RenderStateShard {
	private static final Map<String, RenderType> VANILLA = new ConcurrentHashMap<>();

	private RenderType(String name) { super(name, () -> {}, () -> {}); }

	/**
	 * Format, mode, buffer size and state are dropped, and each call makes a new type even for a
	 * repeated name; the game keeps them to set up drawing.
	 */
	public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, CompositeState state) { return new RenderType(name); }
	public static RenderType entityCutoutNoCull(ResourceLocation texture) { return of("entity_cutout_no_cull[" + texture + "]"); }
	public static RenderType entityTranslucent(ResourceLocation texture) { return of("entity_translucent[" + texture + "]"); }
	public static RenderType glint() { return of("glint"); }
	public static RenderType glintTranslucent() { return of("glint_translucent"); }
	public static RenderType entityGlint() { return of("entity_glint"); }
	public static RenderType entityGlintDirect() { return of("entity_glint_direct"); }
	public static RenderType armorEntityGlint() { return of("armor_entity_glint"); }
	private static RenderType of(String name) { return VANILLA.computeIfAbsent(name, RenderType::new); }

	public static final class CompositeState {
		public static CompositeStateBuilder builder() { return new CompositeStateBuilder(); }

		// The states would only set up GL, which the stand-in has not: the builder accepts them.
		public static class CompositeStateBuilder {
			public CompositeStateBuilder setShaderState(ShaderStateShard s) { return this; }
			public CompositeStateBuilder setTextureState(TextureStateShard s) { return this; }
			public CompositeStateBuilder setTransparencyState(RenderStateShard s) { return this; }
			public CompositeStateBuilder setDepthTestState(RenderStateShard s) { return this; }
			public CompositeStateBuilder setCullState(RenderStateShard s) { return this; }
			public CompositeStateBuilder setWriteMaskState(RenderStateShard s) { return this; }
			public CompositeStateBuilder setTexturingState(TexturingStateShard s) { return this; }
			public CompositeStateBuilder setOutputState(RenderStateShard s) { return this; }
			public CompositeStateBuilder setLayeringState(RenderStateShard s) { return this; }
			public CompositeState createCompositeState(boolean outline) { return new CompositeState(); }
		}
	}
}
