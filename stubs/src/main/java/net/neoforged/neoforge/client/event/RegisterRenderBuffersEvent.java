// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.*;
import net.neoforged.bus.api.*;

// Stand-in: the fixed buffers are kept as their render types (nothing is drawn)
public class RegisterRenderBuffersEvent extends Event {
	private final Set<RenderType> renderBuffers;
	public RegisterRenderBuffersEvent(Set<RenderType> renderBuffers) { this.renderBuffers = renderBuffers; }
	public void registerRenderBuffer(RenderType renderType) { renderBuffers.add(renderType); }
}
