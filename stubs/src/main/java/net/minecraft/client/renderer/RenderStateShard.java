// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import java.util.function.*;
import net.minecraft.resources.*;

public abstract class RenderStateShard {
	protected static final RenderStateShard TRANSLUCENT_TRANSPARENCY = vanilla("translucent_transparency"), LIGHTNING_TRANSPARENCY = vanilla("lightning_transparency"),
			COLOR_WRITE = vanilla("color_write"), NO_CULL = vanilla("no_cull"), EQUAL_DEPTH_TEST = vanilla("equal_depth_test"),
			ITEM_ENTITY_TARGET = vanilla("item_entity_target"), VIEW_OFFSET_Z_LAYERING = vanilla("view_offset_z_layering");
	protected static final TexturingStateShard GLINT_TEXTURING = vanilla("glint_texturing"), ENTITY_GLINT_TEXTURING = vanilla("entity_glint_texturing");
	protected final String name;
	private final Runnable setupState, clearState;

	public RenderStateShard(String name, Runnable setupState, Runnable clearState) { this.name = name; this.setupState = setupState; this.clearState = clearState; }

	/**
	 * Every named shard is an empty-runnable texturing shard, so setup and clear do nothing where
	 * the game sets GL state.
	 */
	private static TexturingStateShard vanilla(String name) { return new TexturingStateShard(name, () -> {}, () -> {}); }
	public void setupRenderState() { setupState.run(); }
	public void clearRenderState() { clearState.run(); }

	public static class ShaderStateShard extends RenderStateShard {
		/**
		 * The shader supplier is ignored.
		 */
		public ShaderStateShard(Supplier<ShaderInstance> shader) { super("shader", () -> {}, () -> {}); }
	}

	public static class TextureStateShard extends RenderStateShard {
		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { super("texture[" + texture + "]", () -> {}, () -> {}); }
	}

	public static class TexturingStateShard extends RenderStateShard {
		public TexturingStateShard(String name, Runnable setup, Runnable clear) { super(name, setup, clear); }
	}
}
