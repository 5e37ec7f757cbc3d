// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
	protected static final RenderStateShard TRANSLUCENT_TRANSPARENCY = vanilla("translucent_transparency");
	protected static final RenderStateShard LIGHTNING_TRANSPARENCY = vanilla("lightning_transparency");
	protected static final TexturingStateShard GLINT_TEXTURING = new TexturingStateShard("glint_texturing", () -> {}, () -> {});
	protected static final TexturingStateShard ENTITY_GLINT_TEXTURING = new TexturingStateShard("entity_glint_texturing", () -> {}, () -> {});
	protected static final RenderStateShard COLOR_WRITE = vanilla("write_mask_state[color=true, depth=false]");
	protected static final RenderStateShard NO_CULL = vanilla("cull[false]");
	protected static final RenderStateShard EQUAL_DEPTH_TEST = vanilla("depth_test[==]");
	protected static final RenderStateShard ITEM_ENTITY_TARGET = vanilla("item_entity_target");
	protected static final RenderStateShard VIEW_OFFSET_Z_LAYERING = vanilla("view_offset_z_layering");

	protected final String name;
	private final Runnable setupState;
	private final Runnable clearState;

	public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
		this.name = name; this.setupState = setupState; this.clearState = clearState;
	}

	private static RenderStateShard vanilla(String name) { return new RenderStateShard(name, () -> {}, () -> {}) {}; }

	public void setupRenderState() { setupState.run(); }
	public void clearRenderState() { clearState.run(); }
	@Override public String toString() { return name; }

	public static class ShaderStateShard extends RenderStateShard {
		private final Supplier<ShaderInstance> shader;
		public ShaderStateShard(Supplier<ShaderInstance> shader) { super("shader", () -> {}, () -> {}); this.shader = shader; }
		public ShaderInstance getShader() { return shader.get(); }
	}

	public static class TextureStateShard extends RenderStateShard {
		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { super("texture[" + texture + "]", () -> {}, () -> {}); }
	}

	public static class TexturingStateShard extends RenderStateShard {
		public TexturingStateShard(String name, Runnable setup, Runnable clear) { super(name, setup, clear); }
	}
}
