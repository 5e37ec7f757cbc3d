// Stand-in for Mojang libraries.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	public enum SourceFactor { ONE, SRC_ALPHA }
	public enum DestFactor { ONE, ONE_MINUS_SRC_ALPHA }
}
