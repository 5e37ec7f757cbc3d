// Stand-in for Mojang libraries.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.*;

/**
 * Every method here is empty, unlike Minecraft's RenderSystem, which changes the GPU render state.
 */
public class RenderSystem {
	public static void setShaderColor(float r, float g, float b, float a) {}
	public static void enableBlend() {}
	public static void disableBlend() {}
	public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {}
	public static void defaultBlendFunc() {}
}
