// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

public class GameRenderer {
	// Set when the vanilla core shaders load; the stand-in ships none of them, so it stays unset.
	private static ShaderInstance rendertypeGlintShader;

	public static ShaderInstance getRendertypeGlintShader() { return rendertypeGlintShader; }
}
